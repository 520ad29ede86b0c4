package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * The slots of a range, one a row; the row chosen is the slot's offset in the range.
 */
final class RangeTableModel extends AbstractTableModel
{
    private final IntRange range;

    RangeTableModel(IntRange range)
    {
        this.range = range;
    }

    public final int getRowCount()
    {
        return range.getSize();
    }

    public final int getColumnCount()
    {
        return 1;
    }

    public final Object getValueAt(int row, int column)
    {
        return Boxing.boxInt(range.getMin() + row);
    }
}
