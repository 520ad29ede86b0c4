package wmt.common.components;

/**
 * A table whose cells show actions: each cell's value, and the action an edit performs.
 */
interface ActionTableModel {
    Object getActionValue(int row, int port);

    void performAction();
}
