/*
 * A button listener that keeps the commander it was built with and hands every action event on to
 * that commander's clear method.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Empties the output pane. */
final class ClearAction implements ActionListener {
    private final ProtocolCommander commander;

    ClearAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.clear();
    }
}
