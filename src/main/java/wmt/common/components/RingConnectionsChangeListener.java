package wmt.common.components;

import java.math.BigDecimal;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Hands the number of ring connections chosen on the spinner to the panel's owner. */
final class RingConnectionsChangeListener implements ChangeListener {
    private final RingConnectionsPanel panel;

    RingConnectionsChangeListener(RingConnectionsPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        panel.owner.setRingConnections(panel.detail, ((BigDecimal) panel.ringCombo.getValue()).intValue());
    }
}
