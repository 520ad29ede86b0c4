package unnamed;

/**
 * One row read from the terminal, its columns read as integers.
 */
public interface RowData {
    int getInt(int column);
}
