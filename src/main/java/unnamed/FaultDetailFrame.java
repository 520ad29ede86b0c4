package unnamed;

/**
 * A frame of fault details, refreshed by its listener's FaultFrameRefreshTask on the event thread: the task
 * refreshes the frame (access$700) and then clears its refresh-pending flag (access$800 with false).
 */
abstract class FaultDetailFrame
{
	/** Whether a refresh of the frame is waiting to run. */
	boolean refreshPending;

	static void access$700(FaultDetailFrame frame)
	{
		frame.refresh();
	}

	static void access$800(FaultDetailFrame frame, boolean pending)
	{
		frame.refreshPending = pending;
	}

	abstract void refresh();
}
