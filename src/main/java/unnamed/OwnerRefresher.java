package unnamed;

final class OwnerRefresher implements Callback
{
	private StatusPanel owner;

	OwnerRefresher(StatusPanel owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Invoked when the target of the listener has changed its state.
	 */
	public final void run()
	{
		// Any change rebuilds the whole list rather than one entry.
		owner.rebuildList();
	}
}
