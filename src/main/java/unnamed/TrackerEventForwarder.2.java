package unnamed;

import wmt.common.framework.TrackerEvent;

/**
 * Forwards each tracker event to the owner's static dispatch method, passing the owner along.
 */
final class TrackerEventForwarder implements wmt.common.framework.TrackerEventListener
{
    private Owner owner;

    public final void trackerEventArrived(final TrackerEvent event)
    {
        Owner.dispatchTrackerEvent(this.owner, event);
    }

    private TrackerEventForwarder(final Owner owner, final byte b)
    {
        super();
        this.owner = owner;
    }

    TrackerEventForwarder(final Owner owner)
    {
        this(owner, (byte) 0);
    }
}
