package unnamed;

/**
 * A record as a row filter of its factory's table: keeps the rows whose values equal the record's.
 */
final class RecordValue implements ObjectPredicate
{
    private final RecordRowFactory factory;
    private final Record record;

    RecordValue(RecordRowFactory factory, Record record)
    {
        this.factory = factory;
        this.record = record;
    }

    public boolean applies(Object row)
    {
        return record.equals(new Record(factory.owner, ((Integer) row).intValue(), record.getColumns()));
    }
}
