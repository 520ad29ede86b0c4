/*
 * A panel with one status holder for whether security is on. It asks for only the connection
 * model. Each time a different connection holder arrives, it fetches that connection's setting
 * again and binds it to the box, wrapped in ConfirmedValue. The wrapper puts a confirmation step
 * in front of turning security on and passes all other calls through unchanged.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The Security screen: whether the terminal asks users to log in with a security account. It reads
 * and writes the terminal's SECURITY_ENABLED setting through the connection's data service.
 */
public final class EnableSecurityPanel extends AbstractPanel {
    /**
     * The only model key this panel declares; onEventB looks up the connection holder under it.
     */
    private static final ModelIdentifier CONNECTION = new ModelIdentifier(ComponentKind.CONNECTION, ColorKey.DEFAULT);

    private final Frame owner;
    final StatusHolder enabledBox = new StatusHolder("Security enabled", "Users log in with an account set on the Security Accounts screen.");
    /**
     * The last holder that was bound. It is compared by identity, so the setting is fetched again
     * only when a different holder arrives.
     */
    private ConnectionHolder connection;

    public EnableSecurityPanel(Frame owner) {
        this.owner = owner;
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(enabledBox.getComponent(), BorderLayout.NORTH);
        // A component name lets the input be found by name in the component tree.
        enabledBox.getInput().setName("SecurityEnabled");
    }

    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {CONNECTION};
    }

    public void onEventB(Context models) {
        ConnectionHolder holder = (ConnectionHolder) models.get(CONNECTION);
        // The first holder always rebinds, because connection starts as null. If the same holder
        // arrives again, only the event is passed on.
        if (holder != connection) {
            connection = holder;
            enabledBox.bind(new ConfirmedValue(new Scope(holder.getConnection()).fetch(Attributes2.SECURITY_ENABLED)));
        }
        // Runs on every call, whether or not the box was rebound.
        handleEvent(models);
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
    }

    /** The setting; turning security on is asked about first. */
    private final class ConfirmedValue implements Accessor {
        private final Accessor value;

        ConfirmedValue(Accessor value) {
            this.value = value;
        }

        public boolean setValue(Object newValue) {
            // Only a change to true asks first; false and other values are written straight
            // through. Both Cancel and closing the dialog count as a refusal.
            if (Boolean.TRUE.equals(newValue) && JOptionPane.showConfirmDialog(owner,
                    "Once security is enabled, users must log in with a security account. Enable security?",
                    "Security", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                // Unticks the box so it does not keep showing the refused choice, and reports that
                // nothing was written.
                enabledBox.setSelected(false);
                return false;
            }
            return value.setValue(newValue);
        }

        public Object getValue() {
            return value.getValue();
        }

        public boolean hasOutput() {
            return value.hasOutput();
        }

        public boolean isLocal() {
            return value.isLocal();
        }

        public Selection getTarget() {
            return value.getTarget();
        }

        public void addListener(Callback c) {
            value.addListener(c);
        }

        public void removeListener(Callback c) {
            value.removeListener(c);
        }

        public boolean isActive() {
            return value.isActive();
        }
    }
}
