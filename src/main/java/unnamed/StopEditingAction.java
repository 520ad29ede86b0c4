/*
 * Swing action that ends the decimal cell editor's current edit by calling stopCellEditing
 * whenever it is performed, whatever the event.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class StopEditingAction extends AbstractAction {
    private DecimalCellEditor cellEditor;

    StopEditingAction(DecimalCellEditor editor) {
        super();
        this.cellEditor = editor;
    }

    public final void actionPerformed(ActionEvent event) {
        this.cellEditor.stopCellEditing();
    }
}
