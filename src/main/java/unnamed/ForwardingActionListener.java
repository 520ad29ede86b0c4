/*
 * Relays every action event to the preferences panel's handleAction, passing only the event's
 * source object.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener implements ActionListener {
    private GeneralPreferencesPanel panel;

    ForwardingActionListener(GeneralPreferencesPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleAction(actionEvent.getSource());
    }
}
