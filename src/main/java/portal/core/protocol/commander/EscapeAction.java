package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Escape key closes the window, as Close does. */
final class EscapeAction implements ActionListener {
    private final ProtocolCommander commander;

    EscapeAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.close();
    }
}
