package unnamed;

/**
 * A frame of fault details, refreshed by its listener's FaultFrameRefreshTask on the event thread: the task
 * refreshes the frame (refresh) and then clears its refresh-pending flag (setRefreshPending with false).
 */
abstract class FaultDetailFrame
{
	/** Whether a refresh of the frame is waiting to run. */
	boolean refreshPending;

	static void refresh(FaultDetailFrame frame)
	{
		frame.refresh();
	}

	static void setRefreshPending(FaultDetailFrame frame, boolean pending)
	{
		frame.refreshPending = pending;
	}

	abstract void refresh();
}
