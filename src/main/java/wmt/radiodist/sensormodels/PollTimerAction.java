package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The poll timer of a PeriodicSubscriber: each tick retries its request. */
final class PollTimerAction implements ActionListener {
    private final PeriodicSubscriber subscriber;

    PollTimerAction(PeriodicSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void actionPerformed(ActionEvent e) {
        subscriber.onPollTimer();
    }
}
