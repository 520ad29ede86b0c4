/*
 * Shows a JTree's visible rows as table rows, asking the TreeColumnModel for the column names,
 * classes, values and editability of the node at each row. Listeners registered in the constructor
 * relay tree expansion and tree model events to this model. The row count follows the tree's
 * currently visible rows.
 */
package unnamed;

import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

import wmt.common.components.TreeColumnModel;

public final class TreeTableModel extends AbstractTableModel
{
	private JTree tree;
	private TreeColumnModel columnModel;

	public TreeTableModel(TreeColumnModel columnmodel, JTree jtree)
	{
		tree = jtree;
		columnModel = columnmodel;
		jtree.addTreeExpansionListener(new TreeExpansionRelay(this));
		columnmodel.addTreeModelListener(new TreeModelRelay(this));
	}

	public final int getColumnCount()
	{
		// The count is fixed at 7 whatever the column model holds.
		return 7;
	}

	public final String getColumnName(int column)
	{
		return columnModel.getColumnName(column);
	}

	public final Class getColumnClass(int column)
	{
		return columnModel.getColumnClass(column);
	}

	public final int getRowCount()
	{
		return tree.getRowCount();
	}

	private Object getNodeAtRow(int row)
	{
		TreePath pathForRow;
		// A row outside the tree's visible range has no path, so null is passed on to the column
		// model.
		if ((pathForRow = tree.getPathForRow(row)) == null)
			return null;
		return pathForRow.getLastPathComponent();
	}

	public final Object getValueAt(int r, int c)
	{
		return columnModel.getValueAt(getNodeAtRow(r), c);
	}

	public final boolean isCellEditable(int row, int column)
	{
		return columnModel.isCellEditable(getNodeAtRow(row), column);
	}

	public final void setValueAt(Object obj, int row, int column)
	{
		columnModel.setValueAt(obj, getNodeAtRow(row), column);
	}
}
