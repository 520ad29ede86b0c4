package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dismisses the escape dialog whenever the button fires.
 */
final class ButtonActionListener4 implements ActionListener {
    private EscapeDialog handler;

    ButtonActionListener4(EscapeDialog escapeDialog) {
        handler = escapeDialog;
    }

    public final void actionPerformed(ActionEvent event) {
        handler.dismiss();
    }
}
