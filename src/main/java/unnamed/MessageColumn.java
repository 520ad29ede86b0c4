package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A read-only table column titled by a message; a width of 0 leaves the width to the table.
 */
public final class MessageColumn extends ConfigurableValue
{
    private final TableCellRenderer renderer = new TableCellRendererBase();

    public MessageColumn(MessageKey title, ColumnKey key) {
        this(title, key, 0);
    }

    public MessageColumn(MessageKey title, ColumnKey key, int width) {
        super(title.format(), key, false);
        if (width > 0) {
            withDirection(width, false);
        }
    }

    public final TableCellRenderer getRenderer() {
        return renderer;
    }

    public final TableCellEditor getEditor() {
        return null;
    }
}
