package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Shows the source model's rows reordered by the sort column. Each view row is a TableRow for one
 * source row index, and cell calls go to the TableRow at the view index.
 */
public final class SortedTableModel implements TableModel{
	TableModel sourceModel;
	/**
	 * -1 means unsorted, so rows keep source order.
	 */
	int sortColumn = -1;
	List rows;
	private List listeners = new ArrayList();
	private Map comparators = new HashMap();
	private boolean reversed;

	public SortedTableModel(TableModel sourceModel){
		this.sourceModel = sourceModel;
		this.rows = buildRows();

		sourceModel.addTableModelListener(new TableChangeDispatcher(this));
	}

	/**
	 * Takes effect at the next sortBy, setReversed or resort. Rows already built keep the
	 * comparator they were created with.
	 */
	public final void setComparator(int columnIndex, Comparator cmptr){
		comparators.put(new Integer(columnIndex), cmptr);
	}

	private List buildRows(){
		int n = sourceModel.getRowCount();
		List list = new ArrayList(n);
		for(int i = 0; i < n; i++)
			list.add(new TableRow(sourceModel, i, sortColumn, getComparator()));
		if(sortColumn != -1) Collections.sort(list);
		return list;
	}

	final Comparator getComparator(){
		Comparator comparator = (Comparator)comparators.get(new Integer(sortColumn));
		// A column without its own comparator falls back to ComparableComparator.
		if (comparator == null) comparator = new ComparableComparator();
		// Reversal wraps after the lookup, so a per-column comparator is reversed too.
		if (reversed) comparator = new ReversedComparator(comparator);
		return comparator;
	}

	/**
	 * Choosing a column always clears reversal.
	 */
	public final void sortBy(int i){
		sortColumn = i;
		reversed = false;
		resort();
	}

	public final int getSortColumn(){
		return sortColumn;
	}

	public final int getRowCount(){
		return rows.size();
	}

	public final int getColumnCount(){
		return sourceModel.getColumnCount();
	}

	public final String getColumnName(int i){
		return sourceModel.getColumnName(i);
	}

	public final Class getColumnClass(int i){
		return sourceModel.getColumnClass(i);
	}

	public final boolean isCellEditable(int i, int j){
		TableRow row = (TableRow)rows.get(i);
		return row.isCellEditable(j);
	}

	public final Object getValueAt(int i, int j){
		TableRow row = (TableRow)rows.get(i);
		return row.getValueAt(j);
	}

	/** The source row shown at view row i. */
	public final int getSourceRow(int i){
		return ((TableRow)rows.get(i)).getRow();
	}

	public final void setValueAt(Object obj, int i, int j){
		TableRow row = (TableRow)rows.get(i);
		row.setValueAt(obj, j);
	}

	public final void addTableModelListener(TableModelListener listener){
		listeners.add(listener);
	}

	/**
	 * Event types follow TableModelEvent: 1 is insert, 0 is update and -1 is delete. Column -1
	 * means all columns.
	 */
	final void fireTableChanged(int firstRow, int lastRow, int column, int type) {

		TableModelEvent event = new TableModelEvent(this, firstRow, lastRow, column, type);
		TableModelListener listener;
		for(Iterator iterator = listeners.iterator(); iterator.hasNext(); listener.tableChanged(event))
			listener = (TableModelListener)iterator.next();

	}

	/**
	 * Rebuilds from the source and fires events based on how the row count changed.
	 */
	final void resort(){
		int newI;
		int size;
		List newRows = buildRows();
		// Growth reports old positions as updated and the tail as inserted. For example, going
		// from 3 to 5 rows fires update 0..2, then insert 3..4.
		if((size = rows.size()) < newRows.size()) {//first time model is built, or new lines are added at end
			rows = newRows;
			if(size > 0) {
				fireTableChanged(0, size - 1, -1, 0);//replace
			}
			fireTableChanged(size, newRows.size() - 1, -1, 1);//new
		} else if(size > newRows.size()) {//lines are removed
			rows = newRows;
			if(rows.size() > 0) {
				fireTableChanged(0, rows.size() - 1, -1, 0);//replace
			}
			fireTableChanged(rows.size(), size - 1, -1, -1);//delete
		} else {//same row count: take the new rows, and report the ones that differ
			// Each run of consecutive differing rows becomes one update event. The inner loop
			// advances i, and the outer i++ steps past the matching row.
			for(int i = 0; i < rows.size(); i++) {
				newI = i;
				for(; i < rows.size(); i++) {
					TableRow newRow = (TableRow)newRows.get(i);
					TableRow oldRow = (TableRow)rows.get(i);
					rows.set(i, newRow);//replace row, an unchanged one too for its new sort key
					if(oldRow.sameRow(newRow)) break;//no change
				}
				if(newI != i) {
					fireTableChanged(newI, i - 1, -1, 0);//replace
				}
			}
		}
	}

	public final void removeTableModelListener(TableModelListener listener) {
		listeners.remove(listener);
	}

	public final boolean isReversed() {
		return reversed;
	}

	public final void setReversed(boolean isReversed) {
		reversed = isReversed;
		resort();
	}

	// Source rows firstRow..lastRow were inserted: add them at their sorted positions.
	static void insertRows(SortedTableModel model, int firstRow, int lastRow){
		assert firstRow <= lastRow;
		// Rows already shown for source rows from firstRow on now stand further down the source.
		for(int i = 0; i < model.rows.size(); i++)
			((TableRow)model.rows.get(i)).shift(firstRow, lastRow - firstRow + 1, model.sortColumn == -1);
		// The inserted rows are sorted first, so position only moves forward during the single
		// scan below.
		TableRow[] newRows = new TableRow[lastRow - firstRow + 1];
		for(int i = 0; i < newRows.length; i++)
			newRows[i] = new TableRow(model.sourceModel, firstRow + i, model.sortColumn, model.getComparator());
		Arrays.sort(newRows);
		int position = 0;
		for(int i = 0; i < newRows.length; i++) {
			TableRow row = newRows[i];
			// Skips view rows that sort before the new row. A new row goes in front of any
			// existing equal rows.
			for(; position < model.rows.size() && row.compareTo(model.rows.get(position)) > 0; position++) {}
			model.rows.add(position, row);
			model.fireTableChanged(position, position, -1, 1);//new
		}
	}

	// Source rows firstRow..lastRow were removed.
	static void deleteRows(SortedTableModel model, int firstRow, int lastRow){
		assert firstRow <= lastRow;
		int i = 0;
		// i stays put after a removal because the next row shifts into that index.
		while(i < model.rows.size()) {
			TableRow row = (TableRow)model.rows.get(i);
			if(row.isInRange(firstRow, lastRow)) {
				model.rows.remove(i);
				model.fireTableChanged(i, i, -1, -1);//delete
				continue;
			}
			// A row after the removed ones now stands further up the source.
			row.shift(lastRow + 1, firstRow - lastRow - 1, model.sortColumn == -1);
			i++;
		}
		// With an empty view, this range is 0..-1.
		model.fireTableChanged(0, model.rows.size() - 1, -1, 0);//replace
	}

	// Source rows firstRow..lastRow changed in the given column.
	static void updateRows(SortedTableModel model, int firstRow, int lastRow, int column){
		assert firstRow <= lastRow;
		// Scans the whole view because sorting scatters the source rows.
		for(int i = 0; i < model.rows.size(); i++) {
			TableRow row = (TableRow)model.rows.get(i);
			if(row.isInRange(firstRow, lastRow)) {
				model.fireTableChanged(i, i, column, 0);//replace
			}
		}
	}

	// Only header changes (row -1) are passed on.
	static void headerChanged(SortedTableModel model, int firstRow, int column){
		// -1 is TableModelEvent.HEADER_ROW.
		if(firstRow == -1) {
			model.fireTableChanged(-1, -1, column, 0);
		}
	}
}
