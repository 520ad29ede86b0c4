/*
 * On an action, rewrites column 1 of every row of the panel's circuit table with
 * CircuitName.getDefaultCircuitName of the name field's text and that row's index.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CircuitNameUpdater implements ActionListener {
    private CircuitNameEditorPanel table;

    CircuitNameUpdater(CircuitNameEditorPanel table) {
        this.table = table;
    }

    public final void actionPerformed(ActionEvent ae) {
        for (int i = 0; i < table.circuitTable.getRowCount(); i++) {
            table.circuitTable.getModel().setValueAt(CircuitName.
                getDefaultCircuitName(table.nameField.getText(), i), i, 1);
        }
    }
}
