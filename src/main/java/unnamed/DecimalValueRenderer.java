package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a value cell of a performance table: the value its accessor holds, in its row's format,
 * on its label source's colour (light gray on category rows). The label sources come from the
 * panel's switcher through the data sources.
 */
final class DecimalValueRenderer extends DefaultTableCellRenderer {
    private final RowTableModel model;

    DecimalValueRenderer(RowTableModel model, PanelSwitcher switcher) {
        this.model = model;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
        label.setHorizontalAlignment(JLabel.RIGHT);
        if (model.isSeparatorRow(row)) {
            label.setBackground(Color.LIGHT_GRAY);
            return label;
        }
        Accessor accessor = (Accessor) value;
        Object shown = accessor != null && accessor.isValid() ? accessor.getValue() : null;
        Format format = model.getItem(row).getFormat();
        label.setText(shown == null ? "" : format != null ? format.format(shown) : shown.toString());
        if (!isSelected)
            label.setBackground(PerformancePanel.getRowBackground(model.getCell(row, column).getColor(), row));
        return label;
    }
}
