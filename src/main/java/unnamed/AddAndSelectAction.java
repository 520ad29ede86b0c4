/*
 * Button handler that commits any edit in progress, stores its item into the owner's model and
 * selects the model's last row, so the added entry ends up as the selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddAndSelectAction implements ActionListener
{
    private Object item;
    private TableEditorPanel owner;
    
    AddAndSelectAction(final TableEditorPanel owner, final Object object) {
        this.owner = owner;
        this.item = object;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // Editing stops first so a half-typed cell value is committed before the model changes
        // under it.
        this.owner.stopEditing();
        this.owner.model.setValue(this.item);
        // Assumes setValue left the new item at the end; with a model size of 3 after the call,
        // rows 2 through 2 get selected.
        final int n = this.owner.model.getSize() - 1;
        this.owner.table.getSelectionModel().setSelectionInterval(n, n);
    }
}
