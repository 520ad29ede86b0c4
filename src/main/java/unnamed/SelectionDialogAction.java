/*
 * Opens the circuit name dialog, seeded with the editor's current value, over the window that
 * holds the owner's component, and writes whatever the dialog returns back into the editor. That
 * window must be a Frame, or the cast fails.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class SelectionDialogAction
    implements ActionListener {

    SelectionDialogAction(ColumnTablePanel owner, EditableCellPanel editor) {
        this.owner = owner;
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        CircuitName circuitName = CircuitNameEditorPanel.showDialog((Frame)SwingUtilities.getWindowAncestor(owner.getComponent()), (CircuitName)editor.getValue());
        editor.setValue(circuitName);
    }

    private ColumnTablePanel owner;
    private EditableCellPanel editor;
}
