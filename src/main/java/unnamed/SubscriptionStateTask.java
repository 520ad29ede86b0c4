package unnamed;

import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerEventListener;

/**
 * Moves a SubscriptionScreen on when its request completes: to the given state when it succeeds,
 * back to idle (1) when it fails. A cancelled task does nothing.
 */
final class SubscriptionStateTask implements TrackerEventListener {

    private final SubscriptionScreen screen;
    private final int targetState;
    private boolean done;
    private boolean cancelled;

    SubscriptionStateTask(SubscriptionScreen screen, int targetState) {
        this.screen = screen;
        this.targetState = targetState;
    }

    public void trackerEventArrived(ProgressEvent event) {
        synchronized (this) {
            if (cancelled || done || !event.isComplete())
                return;
            done = true;
        }
        SubscriptionScreen.transition(screen, event.isSucceeded() ? targetState : 1);
    }

    synchronized void cancel() {
        cancelled = true;
    }

    synchronized boolean isDone() {
        return done || cancelled;
    }
}
