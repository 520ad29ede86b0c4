package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The connect timer of a DelayedConnector: when it fires, the subscription is sent again. */
final class ConnectTimerAction implements ActionListener {
    private final DelayedConnector connector;

    ConnectTimerAction(DelayedConnector connector) {
        this.connector = connector;
    }

    public void actionPerformed(ActionEvent e) {
        connector.onConnectTimer();
    }
}
