/*
 * Table model that answers the selection interface with fixed values: count -1, a selection always
 * present, and setSelection doing nothing.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class SelectableTableModel extends DefaultTableModel implements SelectableTableModel2 {

  public final int getSelectionCount() {
    return -1;
  }

  public final boolean hasSelection() {
    return true;
  }

  public final void setSelection(int row) {
  }

  private SelectableTableModel(ColumnSource source, byte b) {
  }

  SelectableTableModel(ColumnSource source) {
    this(source, (byte) 0);
  }
}
