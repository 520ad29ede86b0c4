package unnamed;

/**
 * Tells whether a cell of a column holds the value a ColumnTablePanel is asked to select.
 */
public interface CellMatcher {
    boolean matches(ColumnDescriptor column, Object selected, Object value);
}
