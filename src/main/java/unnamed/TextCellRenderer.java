/*
 * Renders table cells with one reused text field, setting text, an edit-hint tooltip, background,
 * focus border and an accessible description on each call. Because the same field is returned
 * every time, its content holds only until the next call.
 */
package unnamed;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TextCellRenderer extends TableCellRendererBase {
  private final JTextField editor = new JTextField();

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column) {
    String text = null;
    String tip = null;
    // A null value leaves the text and tooltip null.
    if (value != null) {
      text = value.toString();
      if (table.isCellEditable(row, column)) {
        tip = "(Click or F2 to edit)";
      } else {
        tip = "(Not editable)";
      }
    }
    this.editor.setText(text);
    this.editor.setToolTipText(tip);
    if (selected) {
      this.editor.setBackground(table.getSelectionBackground());
    } else {
      // Unselected cells take the base class's row background.
      this.editor.setBackground(getRowBackground(row, table));
    }
    if (hasFocus) {
      this.editor.setBorder(BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1));
      // A focused editable cell uses the row background even when selected, so only non-editable
      // focused cells keep the selection color.
      if (table.isCellEditable(row, column)) {
        this.editor.setBackground(getRowBackground(row, table));
      }
    } else {
      this.editor.setBorder(null);
    }
    AccessibleContext accessibleContext = this.editor.getAccessibleContext();
    Object o = value;
    // E.g. value 42 gives "String 42", and null gives "String null".
    accessibleContext.setAccessibleDescription(new StringBuffer().append("String ").append(o == null ? null : o.toString()).toString());
    return this.editor;
  }
}
