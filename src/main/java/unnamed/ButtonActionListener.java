/*
 * Calls the dialog's update method on every action event, ignoring the event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener implements ActionListener {
    private Dialog2 dialog;

    public final void actionPerformed(ActionEvent event) {
        this.dialog.update();
    }

    ButtonActionListener(Dialog2 dialog) {
        this.dialog = dialog;
    }
}
