package wmt.radiodist.sensormodels;

import unnamed.SelectionListener;
import unnamed.StateEvent;
import unnamed.Transaction;

/**
 * The replies to a PeriodicSubscriber's request: a reply read in full goes to its sink; a failed
 * one makes it try again after its poll delay.
 */
final class SubscriberResponseListener implements SelectionListener {
    private final PeriodicSubscriber subscriber;

    SubscriberResponseListener(PeriodicSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void onSelection(StateEvent event) {
        Transaction reply = event.getState();
        if (reply != null && event.getCode() == 0 && reply.allStatusIn(new int[] {0})) {
            subscriber.publish(reply);
        } else {
            subscriber.scheduleRetry();
        }
    }
}
