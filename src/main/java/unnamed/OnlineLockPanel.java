/*
 * Lays out read-only Tx and Rx online fields and three lock fields (Tx online, Rx online, Rx
 * source) in a grid, with an optional centre panel. The zeroDetection flag given at construction
 * changes the lock roles, leaves out the centre panel, disables the Tx lock and pins the Tx online
 * text to "Primary and Secondary". showOnline decides whether the online labels and fields are
 * added at all. Callers fill in values and lock editors afterwards through the setters.
 */
package unnamed;

import java.awt.GridBagLayout;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class OnlineLockPanel extends Panel {

    private final JLabel txOnlineLabel = new JLabel();
    private final JLabel rxOnlineLabel = new JLabel();
    private final JTextField txOnlineField = new JTextField();
    private final JTextField rxOnlineField = new JTextField();
    /**
     * Only the Tx online and Rx source locks get a lock built by LockBuilder; the Rx online lock
     * uses the label-only constructor.
     */
    private final LockField txLock = new LockField("<html>Tx Online<br>Lock:</html>", (new LockBuilder("Tx Online Lock")).build());
    private final LockField rxLock = new LockField("<html>Rx Online<br>Lock:</html>");
    private final LockField rxSourceLock = new LockField("<html>Rx Source<br>Lock:</html>", (new LockBuilder("Rx Source Lock")).build());
    private final Panel centerPanel = new Panel(new BorderLayout());
    /**
     * This is fixed at construction, and the Tx-side setters check it on every call, so the
     * channel mode cannot change later.
     */
    private final boolean zeroDetectionChannel;
    private final boolean showOnlineFields;

    public OnlineLockPanel(boolean zeroDetection, boolean showOnline) {
        zeroDetectionChannel = zeroDetection;
        showOnlineFields = showOnline;
        txOnlineLabel.setText("Tx Online:");
        rxOnlineLabel.setText("Rx Online:");
        txOnlineField.setEditable(false);
        rxOnlineField.setEditable(false);
        txOnlineField.setName("TxOnlineTextField");
        rxOnlineField.setName("RxOnlineTextField");
        txOnlineField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        rxOnlineField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        txOnlineField.setColumns(12);
        rxOnlineField.setColumns(12);
        txLock.getComponent().setName("txLockComponent");
        rxLock.getComponent().setName("rxLockComponent");
        rxSourceLock.getComponent().setName("rxSourceComponent");
        // Each mode gives the three locks a different set of role characters.
        if (!zeroDetectionChannel) {
            txLock.setRole('t');
            rxLock.setRole('r');
            rxSourceLock.setRole('o');
        } else {
            txLock.setRole('x');
            rxLock.setRole('l');
            rxSourceLock.setRole('u');
        }
        setLayout(new GridBagLayout());
        // In zero-detection mode the centre panel is never added, so content passed to
        // setCenterComponent is not shown in this panel.
        if (!zeroDetectionChannel)
            add(centerPanel, new GridConstraints(0, 0, 4, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
        if (showOnlineFields) {
            // The right insets of 12 after labels and 24 after fields separate the label and field
            // pairs.
            add(txOnlineLabel, new GridConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
            add(txOnlineField, new GridConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 24), 0, 0));
            add(rxOnlineLabel, new GridConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
            add(rxOnlineField, new GridConstraints(3, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 24), 0, 0));
        }
        add(txLock.getLabel(), new GridConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        add(txLock.getComponent(), new GridConstraints(1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 24), 0, 0));
        add(rxLock.getLabel(), new GridConstraints(2, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        add(rxLock.getComponent(), new GridConstraints(3, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Only the Rx source lock gets a top inset of 6.
        add(rxSourceLock.getLabel(), new GridConstraints(2, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 12), 0, 0));
        add(rxSourceLock.getComponent(), new GridConstraints(3, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
        // The filler with weights 1.0 at the far index takes all spare space, so the real controls
        // keep their preferred size toward the top left.
        add(new EmptyPanel(), new GridConstraints(10, 10, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // setTxLockComponent repeats this call before it installs each new component.
        txLock.setEnabled(!zeroDetectionChannel);
        if (zeroDetectionChannel)
            txOnlineField.setText("Primary and Secondary");
    }

    /**
     * In zero-detection mode the argument is ignored; otherwise obj must be non-null, because
     * toString is called on it.
     */
    public final void setTxOnlineText(Object obj) {
        if (zeroDetectionChannel)
            txOnlineField.setText("Primary and Secondary");
        else
            txOnlineField.setText(obj.toString());
    }

    public final void setRxOnlineText(Object obj) {
        rxOnlineField.setText(obj.toString());
    }

    public final void setTxLockComponent(Component component) {
        txLock.setEnabled(!zeroDetectionChannel);
        txLock.setComponent(component);
    }

    public final void setRxLockComponent(Component component) {
        rxLock.setComponent(component);
    }

    /**
     * Unlike the Tx lock, the caller chooses whether the Rx source lock is enabled each time its
     * component is swapped.
     */
    public final void setRxSourceLockComponent(Component component, boolean enabled) {
        rxSourceLock.setEnabled(enabled);
        rxSourceLock.setComponent(component);
    }

    /**
     * Clearing first keeps only the latest component in the centre.
     */
    public final void setCenterComponent(JComponent jcomponent) {
        centerPanel.removeAll();
        centerPanel.add(jcomponent, "Center");
    }
}
