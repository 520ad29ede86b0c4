/*
 * An action listener that forwards each event to the commander's reset, unlike CloseAction, which
 * calls close on the same kind of commander.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Drops the open connections; the window stays. */
final class ResetAction implements ActionListener {
    private final ProtocolCommander commander;

    ResetAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.reset();
    }
}
