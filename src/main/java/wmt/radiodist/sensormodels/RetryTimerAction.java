package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The retry timer's action: runs the retry of its connector. */
final class RetryTimerAction implements ActionListener {
    private final DelayedConnector connector;

    RetryTimerAction(DelayedConnector connector) {
        this.connector = connector;
    }

    public void actionPerformed(ActionEvent e) {
        connector.onRetryTimer();
    }
}
