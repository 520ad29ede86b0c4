package unnamed;

public abstract class ColumnWindowModel extends ResizableTableModel
    implements ColumnWindow
{

    public ColumnWindowModel()
    {
        firstColumn = 0;
        columnOffset = 0;
        rowCount2 = 0;
    }

    public final int getFirstColumn()
    {
        return firstColumn;
    }

    /**
     * Changes the first column without firing a window event, unlike setColumnOffset.
     */
    public final void setFirstColumn(int column)
    {
        if(column != firstColumn)
            firstColumn = column;
    }

    public final int getColumnOffset()
    {
        return columnOffset;
    }

    public final void setColumnOffset(int offset)
    {
        if(offset != columnOffset)
        {
            columnOffset = offset;
            fireWindowChanged();
        }
    }

    /**
     * Sets the row count to length, firing only if it changed.
     */
    public final void setRowCount2(int length)
    {
        if(rowCount2 != length)
        {
            rowCount2 = length;
            fireWindowChanged();
        }
    }

    public final int getRowCount2()
    {
        return rowCount2;
    }

    /**
     * True for col from firstColumn up to firstColumn + getColumnCount() - 1; for example, 2 and
     * 3 give 2 to 4. Always false with no columns.
     */
    public final boolean isColumnVisible(int col)
    {
        if(getColumnCount() > 0 && col < firstColumn + getColumnCount() && col >= firstColumn)
            return true;
        else
            return false;
    }

    private void fireWindowChanged()
    {
        Object listeners[] = listenerList.getListenerList();
        new WindowChangeEvent(this);
        // only the listener type is resolved; no listener is notified
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(fireChanges == null)
                fireChanges = WindowChangeListener.class;
        }
    }

    private int firstColumn;
    private int columnOffset;
    private int rowCount2;
    private static Class fireChanges;
}
