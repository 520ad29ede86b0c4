package unnamed;

/** Run when a table value's write has been taken by the terminal: the written value is its value now. */
final class CellCallback implements Callback
{
    private final ValueTable table;
    private final ValueCell cell;

    CellCallback(ValueTable table, ValueCell cell)
    {
        this.table = table;
        this.cell = cell;
    }

    /** The instance of the value's row (its ROW_INDEX value), which the write goes to. */
    final VersionNumber getInstance()
    {
        for (int i = 0; i < table.size(); i++)
        {
            java.util.Map level = (java.util.Map) table.levels.get(i);
            if (level.containsValue(cell))
                return (VersionNumber) ((ValueCell) level.get(RowSource.ROW_INDEX)).get();
        }
        return new VersionNumber();
    }

    public final void run()
    {
        cell.store(cell.get());
    }
}
