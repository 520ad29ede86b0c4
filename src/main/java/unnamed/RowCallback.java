package unnamed;

/**
 * Appends a record to a CompositeList as its new last row, as one update.
 */
final class RowCallback implements Runnable
{
    private final CompositeList owner;
    private final Record record;

    RowCallback(CompositeList owner, Record record)
    {
        this.owner = owner;
        this.record = record;
    }

    public void run()
    {
        int row = owner.getRowCount();
        owner.sizeValue.set(new DecimalValue(row + 1));
        ColumnKey[] columns = record.getColumns();
        for (int i = 0; i < columns.length; i++)
        {
            owner.source.setValue(row, columns[i], record.get(columns[i]));
        }
    }
}
