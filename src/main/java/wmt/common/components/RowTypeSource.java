package wmt.common.components;

/**
 * The type shown for each row of a table.
 */
public interface RowTypeSource {
    Object getType(int row);
}
