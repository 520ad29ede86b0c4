package unnamed;

import wmt.common.framework.TrackerEvent;
import wmt.common.framework.TrackerEventListener;

final class TrackerEventForwarder implements TrackerEventListener {
    private TrackerEventView owner;

    TrackerEventForwarder(final TrackerEventView owner) {
        this.owner = owner;
    }

    public final void trackerEventArrived(final TrackerEvent trackerEvent) {
        // Every tracker event is handed straight to the owner view.
        TrackerEventView.access$700(owner, trackerEvent);
    }
}
