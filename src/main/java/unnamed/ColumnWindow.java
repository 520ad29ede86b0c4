package unnamed;

/**
 * A table model that shows a window of columns and rows of a larger table.
 */
public interface ColumnWindow {
}
