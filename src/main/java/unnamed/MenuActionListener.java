/*
 * Forwards a menu item's click to the ActionManager singleton as its fixed command, with no data,
 * passing the diagram panel along.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the screen a circuit diagram popup menu item names.
 */
final class MenuActionListener implements ActionListener {
    private final CircuitDiagramPanel diagram;
    private final String command;

    MenuActionListener(CircuitDiagramPanel diagram, String command) {
        this.diagram = diagram;
        this.command = command;
    }

    public final void actionPerformed(ActionEvent e) {
        // The ActionEvent is ignored; only the command given at construction counts.
        ActionManager.getInstance().fireActionWithData(command, null, diagram);
    }
}
