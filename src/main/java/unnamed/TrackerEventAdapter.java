/*
 * Hands each tracker event to SubscriptionManager's static trackerEventArrived, together with the
 * manager given at construction.
 */
package unnamed;

final class TrackerEventAdapter implements wmt.common.framework.TrackerEventListener
{
    private SubscriptionManager owner;

    TrackerEventAdapter(SubscriptionManager owner)
    {
        this.owner = owner;
    }

    public final void trackerEventArrived(wmt.common.framework.ProgressEvent tEvent)
    {
        SubscriptionManager.trackerEventArrived(owner, tEvent);
    }
}
