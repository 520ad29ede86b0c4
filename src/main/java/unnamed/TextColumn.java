package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table column showing its values as text; an editable one edits them in a text field, limited
 * to a number of characters when one is given.
 */
public final class TextColumn extends ConfigurableValue
{
    private TableCellRenderer renderer = new TableCellRendererBase();
    private final TableCellEditor editor;

    public TextColumn(String title, ColumnKey key) {
        this(title, key, key.isEditable());
    }

    public TextColumn(String title, ColumnKey key, boolean editable) {
        this(title, key, editable, 0, 0);
    }

    public TextColumn(String title, ColumnKey key, boolean editable, int maxLength) {
        this(title, key, editable, 0, maxLength);
    }

    /** A width of 0 leaves the column's width to the table; a limit of 0 sets none. */
    public TextColumn(String title, ColumnKey key, boolean editable, int width, int maxLength) {
        super(title, key, editable);
        LimitedTextField field = new LimitedTextField();
        if (maxLength > 0) {
            field.setMaxLength(maxLength);
        }
        editor = editable ? new DefaultCellEditor(field) : null;
        if (width > 0) {
            withDirection(width, false);
        }
    }

    public final TableCellRenderer getRenderer() {
        return renderer;
    }

    public final TableCellEditor getEditor() {
        return editor;
    }

    /** Sets the width and whether the column takes spare width; returns this column. */
    public final ColumnDescriptor withWidth(int width, boolean resizable) {
        return withDirection(width, resizable);
    }

    public final void setRenderer(TableCellRenderer renderer) {
        this.renderer = renderer;
    }

    public final void setWidth(int width, boolean resizable) {
        withDirection(width, resizable);
    }
}
