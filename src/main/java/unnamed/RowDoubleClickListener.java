/*
 * On a double-click, moves the String in the first column of the clicked source row into the
 * target table, where the owner inserts it in sorted order.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

final class RowDoubleClickListener extends MouseAdapter {
    private PerformanceFilterDialog owner;
    private JTable sourceTable;
    private JTable targetTable;

    RowDoubleClickListener(PerformanceFilterDialog owner, JTable sourceTable, JTable targetTable) {
        super();
        this.owner = owner;
        this.sourceTable = sourceTable;
        this.targetTable = targetTable;
    }

    public void mouseClicked(MouseEvent e) {
        int clicks = e.getClickCount();

        // A triple click reports 3 and is ignored.
        if (clicks == 2) {
            int row = this.sourceTable.rowAtPoint(e.getPoint());

            // rowAtPoint gives -1 below the last row, so such clicks do nothing; rows whose first
            // cell is not a String stay where they are.
            if (row >= 0) {
                Object obj = this.sourceTable.getValueAt(row, 0);

                if (obj instanceof String) {
                    ((DefaultTableModel) this.sourceTable.getModel()).removeRow(row);
                    this.owner.insertSorted((DefaultTableModel) this.targetTable.getModel(), obj);
                }
            }
        }
    }
}
