package unnamed;

/**
 * Callback that refreshes the owner settings each time it runs.
 */
final class RefreshAction3 implements Callback
{
	private Settings2 owner;

	RefreshAction3(Settings2 owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.refresh();
	}
}
