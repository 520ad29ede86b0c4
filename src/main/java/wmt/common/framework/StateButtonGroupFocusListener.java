/*
 * Passes focus that the group gains on to its first selected button, in button order; with none
 * selected, focus stays put.
 */
package wmt.common.framework;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Iterator;

/**
 * Hands the group's focus on to its selected button.
 */
final class StateButtonGroupFocusListener extends FocusAdapter {
    private final StateButtonGroup group;

    StateButtonGroupFocusListener(StateButtonGroup group) {
        this.group = group;
    }

    public final void focusGained(FocusEvent e) {
        for (Iterator i = group.buttons.iterator(); i.hasNext();) {
            // The cast needs every element of buttons to be a StateButton.
            StateButton b = (StateButton) i.next();
            if (b.isSelected()) {
                b.requestFocusInWindow();
                return;
            }
        }
    }
}
