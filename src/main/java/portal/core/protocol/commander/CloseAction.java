/*
 * An action listener tied to one commander: any event, whatever its source, becomes a call to that
 * commander's close, as EscapeAction also does.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the connections and ends the program. */
final class CloseAction implements ActionListener {
    private final ProtocolCommander commander;

    CloseAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.close();
    }
}
