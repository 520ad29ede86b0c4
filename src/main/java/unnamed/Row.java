package unnamed;

/**
 * An object of a table row: its row (the instance it was read at) as data.
 */
public interface Row {
    RowData getData();
}
