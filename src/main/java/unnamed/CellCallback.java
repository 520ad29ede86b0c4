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

    public final void run()
    {
        cell.store(cell.get());
    }
}
