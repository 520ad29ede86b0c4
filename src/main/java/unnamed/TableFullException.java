package unnamed;

/** A row was added to a fixed-size table whose rows are all in use. */
final class TableFullException extends RuntimeException {
    TableFullException(int capacity) {
        super("The table is full (" + capacity + " rows)");
    }
}
