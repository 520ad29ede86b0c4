package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * The ways a range splits in two, one a row: row i keeps the first i + 1 slots in the first part,
 * e.g. 3-6 gives "3 | 4-6", "3-4 | 5-6" and "3-5 | 6".
 */
final class SplitPortTableModel extends AbstractTableModel
{
    private final IntRange range;

    SplitPortTableModel(IntRange range)
    {
        this.range = range;
    }

    public final int getRowCount()
    {
        return Math.max(0, range.getSize() - 1);
    }

    public final int getColumnCount()
    {
        return 1;
    }

    public final Object getValueAt(int row, int column)
    {
        return range.fromMin(row + 1).toDisplayString() + " | "
            + range.fromMax(range.getSize() - row - 1).toDisplayString();
    }
}
