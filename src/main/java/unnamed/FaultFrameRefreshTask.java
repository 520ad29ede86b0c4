package unnamed;

final class FaultFrameRefreshTask implements Runnable {
    private FaultDetailFrameListener owner;

    FaultFrameRefreshTask(FaultDetailFrameListener _frameListener) {
        owner = _frameListener;
    }

    /**
     * Calls refresh, then setRefreshPending with false, in that order, on the listener's frame.
     */
    public void run() {
        FaultDetailFrame.refresh(owner.frame);
        FaultDetailFrame.setRefreshPending(owner.frame, false);
    }
}
