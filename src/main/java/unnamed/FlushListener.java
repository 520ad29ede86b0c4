package unnamed;

/**
 * When the history source has delivered its objects, starts the owner's writers for them.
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
		HistoryModel2.startWriters(owner);
	}
}
