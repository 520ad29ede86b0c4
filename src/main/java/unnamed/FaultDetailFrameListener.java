package unnamed;

/**
 * The listener of a fault detail frame, whose FaultFrameRefreshTask refreshes the frame.
 */
final class FaultDetailFrameListener
{
	final FaultDetailFrame frame;

	FaultDetailFrameListener(FaultDetailFrame frame)
	{
		this.frame = frame;
	}
}
