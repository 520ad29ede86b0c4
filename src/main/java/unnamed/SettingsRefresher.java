/*
 * Callback that calls refresh on its Settings2 owner when run.
 */
package unnamed;

final class SettingsRefresher implements Callback
{
	private Settings2 owner;

	SettingsRefresher(Settings2 owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.refresh();
	}
}
