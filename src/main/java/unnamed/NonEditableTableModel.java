/*
 * A table model that starts with no rows and the given column names, and refuses edits to every
 * cell.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel extends DefaultTableModel {
  public NonEditableTableModel(Object[] columnNames) {
    super(new Object[0][], columnNames);
  }

  public final boolean isCellEditable(int row, int column) {
    return false;
  }
}
