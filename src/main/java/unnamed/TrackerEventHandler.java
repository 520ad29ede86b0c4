/*
 * Reacts to progress events for a subscription: if the tracker asks to stop, it unbinds its models
 * and ignores the event, and incomplete events are ignored. A complete event flushes the tracker's
 * change dispatcher and marks its model dirty, then reports success, success with warnings when
 * details exist, or errors to the callback.
 */
package unnamed;

/**
 * Event handler for dispatching and completing tracker data loads. 
 */
final class TrackerEventHandler implements wmt.common.framework.TrackerEventListener {

    private final ResultReporter callback;
    private ChangeListenerBinder tracker;

    public TrackerEventHandler(ChangeListenerBinder trk, ResultReporter callback) {
        this.tracker = trk;

        assert callback != null;
        this.callback = callback;
    }

    public final void trackerEventArrived(wmt.common.framework.ProgressEvent event) {

        if (tracker.shouldStop()) {
            tracker.unbindModels();
            return;
        }

        if (!event.isComplete()) {
            return;
        }

        tracker.changeDispatcher.flush();
        tracker.modelDirty = true;
        new StringBuffer().append("Logical component subscription complete: ").append(event.getSource()).toString();
        if (event.isSucceeded()) {
            if (event.hasDetails()) {
                callback.finishWithWarnings(event.getDetails());
            } else {
                callback.finish();
            }
        } else {
            // A failed event is expected to carry details.
            assert (event.isFailed() && event.hasDetails());
            callback.reportErrors(event.getDetails());
        }
    }
}
