/*
 * Bridges a Swing button press to a Callback: each action event runs the callback once, ignoring
 * the event's contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** ButtonPanel's Set Default button: runs the panel's callback. */
final class SetDefaultAction implements ActionListener {
    private final Callback listener;

    SetDefaultAction(ButtonPanel panel, Callback listener) {
        this.listener = listener;
    }

    public final void actionPerformed(ActionEvent event) {
        listener.run();
    }
}
