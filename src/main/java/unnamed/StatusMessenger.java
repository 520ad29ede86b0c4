package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

import wmt.common.components.SoftwareStatusModel;

/** Tells a status table's cells in full: the cell under the mouse is the table's tool tip. */
final class StatusMessenger extends MouseMotionAdapter {
    private JTable table;

    void attach(SoftwareStatusModel model, JTable table) {
        if (this.table != null)
            this.table.removeMouseMotionListener(this);
        this.table = table;
        table.addMouseMotionListener(this);
    }

    public void mouseMoved(MouseEvent event) {
        int row = table.rowAtPoint(event.getPoint());
        int column = table.columnAtPoint(event.getPoint());
        Object value = row < 0 || column < 0 ? null : table.getValueAt(row, column);
        table.setToolTipText(value == null ? null : value.toString());
    }
}
