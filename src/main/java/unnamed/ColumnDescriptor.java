package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Describes a column of a table view: what it shows from each row, and how it is drawn, edited
 * and sorted.
 */
public interface ColumnDescriptor
{
    ColumnKey getColumnKey();

    String getTitle();

    int getWidth();

    boolean isSortable();

    Comparator getComparator();

    Cursor getCursor();

    TableCellRenderer getRenderer();

    TableCellEditor getEditor();

    /** What the column's cells change with. */
    ChangeNotifier[] getDependencies();

    /** The cell's value, taken from the row's model. */
    Object getValue(Object rowModel);

    boolean accepts(Object value);

    /** This column sorted in the given direction. */
    ColumnDescriptor withDirection(int direction, boolean sortedLast);
}
