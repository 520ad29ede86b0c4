/*
 * Has the owner recompute its state each time the callback runs.
 */
package unnamed;

final class ReloadTask
	implements Callback
{
	private FrameToggleController owner;
	ReloadTask(FrameToggleController owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.updateState();
	}
}
