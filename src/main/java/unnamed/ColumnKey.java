package unnamed;

/**
 * Identifies a column of a table.
 */
public interface ColumnKey
{
    boolean isEditable();

    /** Same as isEditable. */
    default boolean isWritable() { return isEditable(); }
}
