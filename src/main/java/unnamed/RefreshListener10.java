package unnamed;

/**
 * Refreshes the history model whenever the callback runs.
 */
final class RefreshListener10 implements Callback
{
	private HistoryModel2 owner;

	RefreshListener10(final HistoryModel2 owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.updateState();
	}
}
