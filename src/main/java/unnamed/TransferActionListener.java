/*
 * Button handler that asks the dialog to move rows between two tables; the direction is fixed by
 * the order of the tables passed in.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

final class TransferActionListener implements ActionListener {
    private PerformanceFilterDialog owner;
    private JTable sourceTable;
    private JTable targetTable;

    TransferActionListener(PerformanceFilterDialog owner, JTable sourceTable, JTable targetTable) {
        this.owner = owner;
        this.sourceTable = sourceTable;
        this.targetTable = targetTable;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.transferRows(this.sourceTable, this.targetTable);
    }
}
