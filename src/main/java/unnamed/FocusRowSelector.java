/*
 * A one-shot focus listener: the first time the table gains focus, it turns off column selection
 * and adds its stored row to the selection.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTable;

final class FocusRowSelector implements FocusListener {
    FocusRowSelector(SelectionButtonUpdater updater, JTable jtable, int i) {
        table = jtable;
        rowIndex = i;
    }

    public final void focusGained(FocusEvent event) {
        // Removing itself first makes later focus gains leave the selection alone.
        table.removeFocusListener(this);
        table.setColumnSelectionAllowed(false);
        table.getSelectionModel().addSelectionInterval(rowIndex, rowIndex);
    }

    public final void focusLost(FocusEvent event) {
    }

    private JTable table;
    private int rowIndex;
}
