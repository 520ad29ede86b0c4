/*
 * Draws cells as disabled, and never as selected, while the owning panel's table is disabled.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class EnabledTableCellRenderer extends DefaultTableCellRenderer
{
  private TableEditorPanel owner;

  EnabledTableCellRenderer(TableEditorPanel panel)
  {
    owner = panel;
  }

  public final Component getTableCellRendererComponent(JTable table, Object txt, boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, txt, isSelected && owner.table.isEnabled(), hasFocus, row, column);

    // One renderer is reused for every cell, so the state is set on each call. It reads
    // owner.table, not the table argument.
    setEnabled(owner.table.isEnabled());
    return this;
  }
}
