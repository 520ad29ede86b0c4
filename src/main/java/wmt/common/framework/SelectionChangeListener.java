package wmt.common.framework;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the button's second icon while it is selected and its first icon otherwise.
 */
final class SelectionChangeListener implements ChangeListener {
    private final SelectionButton button;

    SelectionChangeListener(SelectionButton button) {
        this.button = button;
    }

    public final void stateChanged(ChangeEvent e) {
        button.label.setIcon(button.isSelected() ? button.offIcon : button.onIcon);
    }
}
