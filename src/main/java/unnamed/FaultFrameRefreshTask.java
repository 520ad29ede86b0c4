package unnamed;

final class FaultFrameRefreshTask implements Runnable {
    private FaultDetailFrameListener owner;

    FaultFrameRefreshTask(FaultDetailFrameListener _frameListener) {
        owner = _frameListener;
    }

    /**
     * Calls access$700, then access$800 with false, in that order, on the listener's frame.
     */
    public void run() {
        FaultDetailFrame.refresh(owner.frame);
        FaultDetailFrame.setRefreshPending(owner.frame, false);
    }
}
