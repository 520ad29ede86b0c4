/*
 * Refreshes a ComboBoxField through ComboBoxField.refreshState whenever the watched component
 * loses focus. Gaining focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusLostRefresher implements FocusListener {
    private ComboBoxField owner;

    FocusLostRefresher(ComboBoxField owner) {
        this.owner = owner;
    }
    public final void focusGained(FocusEvent evt) {
    }
    public final void focusLost(FocusEvent evt) {
        ComboBoxField.refreshState(owner);
    }
}
