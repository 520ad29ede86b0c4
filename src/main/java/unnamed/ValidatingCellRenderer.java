package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import wmt.common.framework.VcSet;

/** A cell renderer that also marks a cell by the result of its validity check. */
public interface ValidatingCellRenderer extends TableCellRenderer {
    Component renderCell(JTable table, Object value, boolean selected, boolean focused, int row, int column, VcSet validity);
}
