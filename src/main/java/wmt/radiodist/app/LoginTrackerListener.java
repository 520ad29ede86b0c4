package wmt.radiodist.app;

import wmt.common.framework.TrackerEventListener;
import wmt.common.framework.TrackerEvent;

/** Queues the next login step when a tracker event with id 2 to 5 arrives. */
final class LoginTrackerListener implements TrackerEventListener
{
    private LoginFlow owner;


    LoginTrackerListener(LoginFlow owner)
    {
        this.owner = owner;
    }

    public final void trackerEventArrived(TrackerEvent trackerEvent)
    {
        // Other ids are ignored; 120 leads to the login or its skip, 121 to a failure dialog. A
        // second arrival before the loop takes the first trips queueEvent's assertion.
        if (trackerEvent.getId() == 2 ||
            trackerEvent.getId() == 3 || trackerEvent.getId() == 4 || trackerEvent.getId() == 5)
        {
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
