/*
 * Callback that, each time it runs, calls updateState on its HistoryModel2 owner.
 */
package unnamed;

final class HistoryStateUpdater implements Callback
{
	private HistoryModel2 owner;

	HistoryStateUpdater(final HistoryModel2 owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.updateState();
	}
}
