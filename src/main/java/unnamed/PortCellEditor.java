package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

/** A port's speed and duplex cell: a choice of what its row offers (the choices come from the listener, by column and row). */
final class PortCellEditor extends DefaultCellEditor {
    private final JComboBox combo;
    private RowRangeSource choices;

    PortCellEditor() {
        super(new JComboBox());
        combo = (JComboBox) getComponent();
    }

    final void addListener(RowRangeSource choices) {
        this.choices = choices;
    }

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
        Object[] items = new Object[0];
        try {
            if (choices != null)
                items = choices.getRows(table.convertColumnIndexToModel(column), table.convertRowIndexToModel(row));
        } catch (Exception e) {
            e.printStackTrace();
        }
        combo.setModel(new DefaultComboBoxModel(items));
        combo.setSelectedItem(value);
        return combo;
    }
}
