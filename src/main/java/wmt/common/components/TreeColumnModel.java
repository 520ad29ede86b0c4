package wmt.common.components;

import javax.swing.tree.TreeModel;

/**
 * A tree whose nodes are also the rows of a table: the columns' names and classes, and each
 * node's cell in a column.
 */
public interface TreeColumnModel extends TreeModel {
    String getColumnName(int column);

    Class getColumnClass(int column);

    Object getValueAt(Object node, int column);

    boolean isCellEditable(Object node, int column);

    void setValueAt(Object value, Object node, int column);
}
