package unnamed;

/**
 * A CellMatcher that matches a column's rows against a range.
 */
public interface ColumnValueMatcher extends CellMatcher {
    boolean matchesRange(ColumnDescriptor column, Object rangeValue, Object rowModel);

    default boolean matches(ColumnDescriptor column, Object selected, Object value) {
        return matchesRange(column, selected, value);
    }
}
