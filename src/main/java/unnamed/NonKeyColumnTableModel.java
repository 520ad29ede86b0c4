/*
 * Table model that keeps column 0 read-only and leaves every other column to DefaultTableModel's
 * editability; the panel argument is not stored.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

final class NonKeyColumnTableModel extends DefaultTableModel {
    NonKeyColumnTableModel(CircuitNameEditorPanel table, Vector data,
                           Vector columnNames) {
        super(data, columnNames);
    }

    public final boolean isCellEditable(int row, int column) {
        if (column != 0 && super.isCellEditable(row, column)) {
            return true;
        }
        return false;
    }
}
