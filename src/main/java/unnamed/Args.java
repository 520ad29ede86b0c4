package unnamed;

/**
 * Looks up the protocol objects of a reply by their definition, and writes integer entries into a
 * transaction.
 */
public final class Args {
    private final Transaction transaction;
    private final DatabaseContext context;
    private final int instance;

    private Args(Transaction transaction, DatabaseContext context, int instance) {
        this.transaction = transaction;
        this.context = context;
        this.instance = instance;
    }

    /** Writes entries into the transaction through the context, at the instance. */
    public static Args create(Transaction transaction, DatabaseContext context, int instance) {
        return new Args(transaction, context, instance);
    }

    /** Adds an integer entry for each of the two columns. */
    public void put(ColumnInfo first, int firstValue, ColumnInfo second, int secondValue) {
        put(first, firstValue);
        put(second, secondValue);
    }

    private void put(ColumnInfo column, int value) {
        IntegerValue entry = new IntegerValue(context, column, instance);
        entry.setValue(value);
        transaction.addEntry(entry);
    }

    /** The first object of the reply defined by the column, or null if none is. */
    public static ProtocolObject find(Object[] objects, ColumnInfo column) {
        for (int i = 0; i < objects.length; i++) {
            ProtocolObject object = (ProtocolObject) objects[i];
            if (object.getDefinition().equals(column)) {
                return object;
            }
        }
        return null;
    }
}
