/*
 * Moves the selected row one place down by swapping it with the next row, and keeps the selection
 * on the moved row. It does nothing while the down button is disabled, however the action is
 * triggered.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveRowDownAction implements ActionListener {
    
    private CircuitBundlePanel panel;

    MoveRowDownAction(CircuitBundlePanel panel) {
        this.panel = panel;
    }
    
    public void actionPerformed(ActionEvent e) {
        if (!panel.downButton.isEnabled()) return;

        panel.table.stopEditing();
        int i = panel.table.getTable().getSelectedRow();
        // Needs a selected row that is not the last one: with five rows, i = 4 gives 5, which is
        // not below 5, so nothing moves.
        if (i != -1 && i + 1 < panel.currentSelection.getRowCount()) {
            PropertyKeys.swapSlots(panel.currentSelection, i, i + 1);
            // Moves the selection to row i + 1.
            panel.table.getTable().getSelectionModel().setSelectionInterval(i + 1, i + 1);
        }
    }
}
