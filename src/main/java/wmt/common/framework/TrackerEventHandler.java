/*
 * Receives ProgressEvents and dispatches them by numeric type to the owning ComponentTracker.
 * Progress events also update started, progress and total under the object's lock, so other
 * threads can poll the synchronized getters. reset returns those counters to their initial state.
 */
package wmt.common.framework;

public final class TrackerEventHandler implements TrackerEventListener
{
    private boolean started;
    private int progress;
    private int total;
    private ComponentTracker owner;

    public TrackerEventHandler(final ComponentTracker owner) {
        this.owner = owner;
        this.started = false;
        this.progress = 0;
        this.total = 0;
    }
    
    /**
     * Restores the constructor's state: not started, with both counts at zero.
     */
    public final synchronized void reset() {
        this.started = false;
        this.progress = 0;
        this.total = 0;
    }
    
    public final synchronized boolean isStarted() {
        return this.started;
    }
    
    public final synchronized int getProgress() {
        return this.progress;
    }
    
    public final synchronized int getTotal() {
        return this.total;
    }
    
    /**
     * Type 0 updates the counters inside the lock and then calls progressChanged outside it, once
     * the new values are stored. Types 1 and 5 pass the event's details to the owner's data and
     * result handlers, and type 4 reports completion. Type 2 and any other code are ignored.
     */
    public final void trackerEventArrived(final ProgressEvent evt) {
        switch (evt.getType()) {
            case 0: {
                synchronized (this) {
                    // started only changes from false to true here; only reset sets it back.
                    if (!this.started) {
                        this.started = true;
                    }
                    this.progress = evt.getCompleted();
                    this.total = evt.getTotalToComplete();
                }
                owner.progressChanged();
                break;
            }
            case 1: {
                owner.handleTrackerData(evt.getDetails());
                break;
            }
            case 2: {
                break;
            }
            case 4: {
                owner.handleTrackerFinished();
                break;
            }
            case 5: {
                owner.handleTrackerResult(evt.getDetails());
                break;
            }
        }
    }
}
