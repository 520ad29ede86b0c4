package wmt.common.components;

/**
 * The terminal's static routes as a table, with the edits of its rows: add, remove, and cut,
 * copy and paste of a route.
 */
public interface RouteOperations extends SelectableTableView {
    void addRoute();

    void removeRoute();

    void cutRoute();

    void copyRoute();

    boolean canPaste();

    void pasteRoute();
}
