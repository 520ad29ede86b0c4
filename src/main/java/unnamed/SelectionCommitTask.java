/*
 * Once the shown-frame accessor has a value, releases the owner's event binding and schedules an
 * update for that panel name; without a value it does nothing.
 */
package unnamed;

final class SelectionCommitTask
	implements Callback
{
	private FrameToggleController owner;
	SelectionCommitTask(FrameToggleController owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		if (!owner.frameShown.hasValue())
			return;

		String shownPanel = (String)owner.frameShown.getValue();

		owner.eventBinder.release();
		owner.scheduleUpdate(shownPanel);
	}
}
