package unnamed;

/**
 * Passes the owner to a static HistoryModel2 helper when run.
 */
final class FlushListener implements Callback
{
	private HistoryModel2 owner;

	FlushListener(final HistoryModel2 owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		HistoryModel2.access$800(owner);
	}
}
