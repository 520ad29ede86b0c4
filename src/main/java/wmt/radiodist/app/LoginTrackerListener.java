/*
 * Turns the login flow's tracker events into codes for the builder's single pending event slot,
 * picking the next step from the login state.
 */
package wmt.radiodist.app;

import wmt.common.framework.TrackerEventListener;
import wmt.common.framework.ProgressEvent;

/** Queues the next login step when a tracker event with id 2 to 5 arrives. */
final class LoginTrackerListener implements TrackerEventListener
{
    private LoginFlow owner;


    LoginTrackerListener(LoginFlow owner)
    {
        this.owner = owner;
    }

    public final void trackerEventArrived(ProgressEvent trackerEvent)
    {
        if (trackerEvent.getType() == 2 ||
            trackerEvent.getType() == 3 || trackerEvent.getType() == 4 || trackerEvent.getType() == 5)
        {
            // A ready state queues 120, where processEvent shows the login dialog or moves on to
            // 131; otherwise 121 reports that the login requirements cannot be determined.
            if (owner.loginState.isReady())
            {
                owner.internal.queueEvent(120);
            }
            else
            {
                owner.internal.queueEvent(121);
            }
        }
    }
}
