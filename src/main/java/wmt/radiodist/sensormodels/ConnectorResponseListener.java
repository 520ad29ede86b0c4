package wmt.radiodist.sensormodels;

import unnamed.SelectionListener;
import unnamed.StateEvent;
import unnamed.Transaction;

/**
 * The replies to a DelayedConnector's subscription: a reply read in full goes to its sink and the
 * connect timer sends the subscription again after the delay; a failed one disconnects, which
 * retries after a second.
 */
final class ConnectorResponseListener implements SelectionListener {
    private final DelayedConnector connector;

    ConnectorResponseListener(DelayedConnector connector) {
        this.connector = connector;
    }

    public void onSelection(StateEvent event) {
        Transaction reply = event.getState();
        if (reply != null && event.getCode() == 0 && reply.allStatusIn(new int[] {0})) {
            connector.publish(reply);
            synchronized (connector) {
                connector.connectTimer.start();
            }
        } else {
            connector.disconnect();
        }
    }
}
