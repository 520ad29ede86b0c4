/*
 * Callback that, each time it runs, refreshes the owner's sources field.
 */
package unnamed;

final class TimerTickListener implements Callback
{
	private CompositeSource owner;

	TimerTickListener(final CompositeSource owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.sources.refresh();
	}
}
