package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionButton's click sets its bound value to true (the terminal runs the action); the button
 * is enabled while that value is there.
 */
final class ButtonAction implements ActionListener, Callback {
    private final ActionButton owner;

    ButtonAction(ActionButton owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        if (owner.v != null)
            owner.v.setValue(Boolean.TRUE);
    }

    public void run() {
        owner.setEnabled(owner.v.hasOutput());
    }
}
