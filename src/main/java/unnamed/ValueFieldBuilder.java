/*
 * Builds a table cell editor around a LimitedTextField set up from the constructor's settings, and
 * each call to build makes a fresh field and editor. The editor shows the formatter's label for
 * the cell value and will not stop editing until the validator accepts the text.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Builds a table cell editor that edits a value as text: shown by the formatter's label, at most
 * maxLength characters long, and kept open while the validator rejects the text.
 */
public final class ValueFieldBuilder
{
    private final String name;
    private final boolean editable;
    private final int maxLength;
    private final AttributeAccessor formatter;
    private final TextValidator validator;

    public ValueFieldBuilder(String name, ColumnInfo style, boolean editable, int maxLength,
        AttributeAccessor formatter, TextValidator validator)
    {
        this.name = name;
        this.editable = editable;
        this.maxLength = maxLength;
        this.formatter = formatter;
        this.validator = validator;
    }

    public final TableCellEditor build()
    {
        final LimitedTextField field = new LimitedTextField();
        field.setName(name);
        field.setEditable(editable);
        // A maxLength of zero or less leaves the field's length limit unset.
        if (maxLength > 0)
            field.setMaxLength(maxLength);
        field.setSelectAllOnFocus(true);
        return new DefaultCellEditor(field) {
            public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
                Component c = super.getTableCellEditorComponent(table, value, selected, row, column);
                // Replaces the text that the superclass set from the raw value with the
                // formatter's label.
                field.setText(formatter.getLabel(value));
                return c;
            }

            public boolean stopCellEditing() {
                // Checks the text first, so rejected text never reaches the superclass, which
                // would commit the value and end editing.
                return validator.isValid(field.getText()) && super.stopCellEditing();
            }
        };
    }
}
