package unnamed;

/**
 * This class defines an <code>AbstractTableModel</code> with a specifiable
 * number of rows and columns.
 */
public abstract class ResizableTableModel extends BaseTableModel
{
    private int rowCount = 0;    // number of rows
    private int columnCount = 0; // number of columns

    public int getRowCount()
    {
        return rowCount;
    }

    /**
     * Only stores the count and fires no table event, so listeners see it only after an event
     * fired elsewhere.
     */
    public final void setRowCount(int rowCount)
    {
        if (rowCount != this.rowCount)
            this.rowCount = rowCount;
    }

    public int getColumnCount()
    {
        return columnCount;
    }

    public final void setColumnCount(int columnCount)
    {
        if (columnCount != this.columnCount)
            this.columnCount = columnCount;
    }
	
    /**
     * Reports a change for the row 0 cell of the column only, not for every row.
     */
    public final void fireColumnUpdated(int index)
    {
        fireTableCellUpdated(0, index);
    }
}
