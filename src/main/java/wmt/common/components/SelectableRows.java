package wmt.common.components;

/**
 * A table of settings whose rows the user adds and removes, up to a maximum number of rows.
 */
public interface SelectableRows extends SelectableTableView {
    int getRowCount();

    int getMaxRows();

    boolean isBelowMaxRows();

    boolean hasRows();

    /** Adds a row of default values. */
    void addRow();

    /** Removes the selected row, if any. */
    void removeSelected();
}
