package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Gives a table the renderers and editors that its model's columns carry as markers
 * (SlotSource.getSlot): a renderer or editor itself, an IconColumnInfo (alarm icons), a
 * StringColumnInfo (text of a limited length, blank refused unless allowed), a ValidationHolder
 * (an IP address its condition accepts) or a ChoiceSet (one of its choices).
 */
public final class TableBinder {

    public void bind(SlotSource source, JTable table) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            Marker info = source.getSlot(column.getModelIndex());
            if (info instanceof TableCellRenderer)
                column.setCellRenderer((TableCellRenderer) info);
            if (info instanceof TableCellEditor)
                column.setCellEditor((TableCellEditor) info);
            if (info instanceof IconColumnInfo) {
                IconColumnInfo icon = (IconColumnInfo) info;
                column.setCellRenderer(new IconCellRenderer2());
                column.setPreferredWidth(icon.getIconSize().width + 2 * icon.getMargin());
                table.setRowHeight(Math.max(table.getRowHeight(), icon.getIconSize().height));
            }
            if (info instanceof StringColumnInfo)
                column.setCellEditor(new LengthLimitedEditor((StringColumnInfo) info));
            if (info instanceof ValidationHolder)
                column.setCellEditor(new IpAddressCellEditor(((ValidationHolder) info).getValidation()));
            if (info instanceof ChoiceSet)
                column.setCellEditor(new ChoiceEditor(((ChoiceSet) info).getChoices()));
        }
    }

    private static final class LengthLimitedEditor extends DefaultCellEditor {
        private final LimitedTextField field;
        private final boolean allowBlank;

        LengthLimitedEditor(StringColumnInfo info) {
            super(new LimitedTextField());
            field = (LimitedTextField) getComponent();
            field.setMaxLength(info.getMaxStringLength());
            allowBlank = info.allowBlank();
        }

        public boolean stopCellEditing() {
            if (!allowBlank && field.getText().trim().length() == 0)
                return false;
            return super.stopCellEditing();
        }
    }
}
