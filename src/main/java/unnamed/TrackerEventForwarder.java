/*
 * Passes each arriving progress event, together with its owning view, on to TrackerEventView's
 * static handler.
 */
package unnamed;

import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerEventListener;

final class TrackerEventForwarder implements TrackerEventListener {
    private TrackerEventView owner;

    TrackerEventForwarder(final TrackerEventView owner) {
        this.owner = owner;
    }

    public final void trackerEventArrived(final ProgressEvent trackerEvent) {
        TrackerEventView.trackerEventArrived(owner, trackerEvent);
    }
}
