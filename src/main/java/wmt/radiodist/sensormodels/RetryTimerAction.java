package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The retry timer's action: runs the retry of its connection or connector. */
final class RetryTimerAction implements ActionListener {
    private final RetryingConnection connection;
    private final DelayedConnector connector;

    RetryTimerAction(RetryingConnection connection) {
        this.connection = connection;
        this.connector = null;
    }

    RetryTimerAction(DelayedConnector connector) {
        this.connection = null;
        this.connector = connector;
    }

    public void actionPerformed(ActionEvent e) {
        if (connection != null) {
            connection.retry();
        } else {
            connector.onRetryTimer();
        }
    }
}
