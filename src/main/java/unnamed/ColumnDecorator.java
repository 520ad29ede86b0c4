package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Decorates a column, wrapping its renderer and delegating everything else.
 */
final class ColumnDecorator implements ColumnDescriptor
{

    /**
     * Only the renderer differs from the delegate; every other query is forwarded unchanged.
     */
    private final ColumnDescriptor delegate;
    private final GreyDisconnectedRenderer renderer;

    /**
     * Constructor.
     *
     * @param columnDesc The column to decorate.
     */
    public ColumnDecorator(final ColumnDescriptor columnDesc)
    {
        this.delegate = columnDesc;
        // The delegate's renderer is wrapped once here, so a renderer the delegate returns later
        // is not picked up.
        this.renderer = new GreyDisconnectedRenderer(this.delegate.getRenderer());
    }

    /**
     * Gets the comparator for this column.
     *
     * @return The comparator to use.
     */
    public final Comparator getComparator()
    {
        return this.delegate.getComparator();
    }

    /**
     * Gets the cursor for the column.
     *
     * @return The column cursor.
     */
    public final Cursor getCursor()
    {
        return this.delegate.getCursor();
    }

    /**
     * Gets the editor for the column.
     *
     * @return The editor for the current column.
     */
    public final TableCellEditor getEditor()
    {
        return this.delegate.getEditor();
    }

    /**
     * Gets the identifier for the column.
     *
     * @return The identifier for the column.
     */
    public final ColumnKey getColumnKey()
    {
        return this.delegate.getColumnKey();
    }

    /**
     * Gets the title for the column.
     *
     * @return The title for the column.
     */
    public final String getTitle()
    {
        return this.delegate.getTitle();
    }

    /**
     * Gets all dependencies.
     *
     * @return The dependencies.
     */
    public final ChangeNotifier[] getDependencies()
    {
        // Dependencies come only from the delegate; the wrapping renderer adds none.
        return this.delegate.getDependencies();
    }

    /**
     * Gets the renderer for this column.
     *
     * @return The renderer for the column.
     */
    public final TableCellRenderer getRenderer()
    {
        return this.renderer;
    }

    /**
     * Gets the value of a particular cell model.
     *
     * @param cellModel The cell model to examine.
     *
     * @return The value of the cell model.
     */
    public final Object getValue(final Object cellModel)
    {
        return this.delegate.getValue(cellModel);
    }

    /**
     * Gets the width for the column.
     *
     * @return The column width.
     */
    public final int getWidth()
    {
        return this.delegate.getWidth();
    }

    /**
     * Whether the column is sortable.
     *
     * @return Whether the column is sortable.
     */
    public final boolean isSortable()
    {
        return this.delegate.isSortable();
    }

    /**
     * Whether the value is accepted.
     *
     * @param obj The value to examine.
     *
     * @return Whether the object is accepted.
     */
    public final boolean accepts(final Object obj)
    {
        return this.delegate.accepts(obj);
    }

    /**
     * Gets the delegate's column for the specified direction.
     *
     * @param direction    The direction to use.
     * @param isSortedLast Whether the model is the last column.
     *
     * @return The column for the specified direction.
     */
    public final ColumnDescriptor withDirection(final int direction, final boolean isSortedLast)
    {
        // The result is the delegate's own column, not wrapped again, so it renders without
        // GreyDisconnectedRenderer.
        return this.delegate.withDirection(direction, isSortedLast);
    }
}
