/*
 * Table cell renderer that shows values through the owning column's display conversion and applies
 * validity styling from a VcSet. Unconnected circuits are drawn by a separate reused label that
 * reads "Pass Through" for the PASSTHROUGH constant and a localized not-connected string
 * otherwise.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.VcSet;

final class ChannelCellRenderer
  extends DefaultTableCellRenderer
  implements ValidatingCellRenderer
{
  private final JLabel label = new JLabel();
  private ChoiceCellColumn formatter;
  
  ChannelCellRenderer(ChoiceCellColumn owner)
  {
    formatter = owner;
  }
  
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // Plain Swing calls get an empty VcSet.
    return renderCell(table, value, isSelected, hasFocus, row, column, new VcSet());
  }
  
  public final Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, VcSet validator)
  {
    // The default renderer is configured first so the label can copy its background and font,
    // which reflect the selection.
    Component component = super.getTableCellRendererComponent(table, formatter.cellModel.toDisplayValue(value), isSelected, hasFocus, row, column);
    if (CircuitName.isUnconnected(value))
    {
      label.setOpaque(true);
      label.setBackground(component.getBackground());
      label.setText(value == CircuitName.PASSTHROUGH ? "Pass Through" : Localizer.getString("CIRC_NOT_CONNECTED"));
      label.setFont(component.getFont());
      ConfigurableValue.applyValidity(table, label, validator);
      return label;
    }
    ((JComponent)component).setToolTipText(null);
    ConfigurableValue.applyValidity(table, (JComponent)component, validator);
    return component;
  }
}
