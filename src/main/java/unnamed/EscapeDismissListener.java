/*
 * Dismisses the given escape dialog whenever an action fires, whatever the event's source or
 * command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EscapeDismissListener implements ActionListener {
    private EscapeDialog handler;

    EscapeDismissListener(EscapeDialog escapeDialog) {
        handler = escapeDialog;
    }

    public final void actionPerformed(ActionEvent event) {
        handler.dismiss();
    }
}
