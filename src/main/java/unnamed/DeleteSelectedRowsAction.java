/*
 * Stops any cell edit before reading the selected row indices, then passes them, together with
 * this action, to a task submitted through Manager.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteSelectedRowsAction implements ActionListener {
    
    final CircuitBundlePanel owner;

    DeleteSelectedRowsAction(CircuitBundlePanel owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent event) {
        owner.table.stopEditing();
        int[] selectedRows =
            owner.table.getTable().getSelectedRows();
        Manager.submit(new ClearIndicesTask(this, selectedRows));
    }
}
