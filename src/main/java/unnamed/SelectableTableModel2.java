/*
 * Table model that also reports, queries and sets a selection by index.
 */
package unnamed;

import javax.swing.table.TableModel;

public interface SelectableTableModel2 extends TableModel {
	public abstract int getSelectionCount();
	public abstract boolean hasSelection();
	public abstract void setSelection(int index);
}
