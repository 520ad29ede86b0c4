/*
 * Swing table model for a ColumnTablePanel. It keeps its own snapshot of records that refresh
 * copies from the owner's data source. Column count, names and keys follow the owner's visible
 * columns. Edits go straight to the data source, and refresh fires the structure, insert, delete
 * and data events that match what changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

final class ConfigTableModel extends AbstractTableModel {

	/**
	 * Replaced wholesale by refresh; between refreshes, reads see this snapshot and not the live
	 * data source.
	 */
	private List rows = new ArrayList();

	private ColumnTablePanel owner;

	ConfigTableModel(final ColumnTablePanel owner) {
		this.owner = owner;
	}

	@Override
	public final int getColumnCount() {
		return owner.getVisibleColumns().size();
	}

	@Override
	public final int getRowCount() {
		return rows.size();
	}

	@Override
	public final Object getValueAt(final int rowIndex, final int columnIndex) {
		// A column index of -1 returns the whole Record for the row instead of a single cell.
		if (columnIndex == -1) {
			return rows.get(rowIndex);
		}
		return ((Record) rows.get(rowIndex)).get(getColumnKey(columnIndex));
	}

	private ColumnKey getColumnKey(final int columnIndex) {
		return ((ColumnDescriptor) owner.getVisibleColumns().get(columnIndex))
				.getColumnKey();
	}

	@Override
	public final void setValueAt(final Object aValue, final int rowIndex,
			final int columnIndex) {
		// Edits are dropped when the data source has no output. Otherwise the value and column are
		// recorded on the owner before the write.
		if (owner.dataSource.hasOutput()) {
			owner.selectedValue = aValue;
			owner.selectedIndex = Boxing.boxInt(columnIndex);
			owner.dataSource.setValue(rowIndex,
					getColumnKey(columnIndex), aValue);
		}
	}

	@Override
	public final String getColumnName(final int column) {
		return ((ColumnDescriptor) owner.getVisibleColumns().get(column))
				.getTitle();
	}

	@Override
	public final boolean isCellEditable(final int rowIndex,
			final int columnIndex) {
		// A cell is editable only when all three checks pass: the column accepts the current
		// value, the caption applies to the row, and the tooltip rule applies to the row and
		// column key.
		if (((ColumnDescriptor) owner.getVisibleColumns().get(columnIndex))
				.accepts(getValueAt(rowIndex, columnIndex))
				&& owner.caption.applies(new IndexedTable(owner.dataSource,
						rowIndex))
				&& owner.tooltipText
						.applies(new Pair(new IndexedTable(owner.dataSource,
								rowIndex), getColumnKey(columnIndex)))) {
			return true;
		}
		return false;
	}

	/**
	 * Refreshes the data for the table. The row and column data is pulled
	 * again and listeners are notified of the changes.
	 */
	public final void refresh() {
		// The old count is taken before rows is replaced, so the delta compares the previous
		// snapshot with the source.
		final int oldRowCount = rows.size();
		int rowDelta = 0;

		// With no data source or an inactive binder the delta stays 0, and the rows are cleared
		// below.
		if (owner.dataSource != null && owner.columnBinder.isActive()) {
			rowDelta = owner.dataSource.rowCount() - oldRowCount;
		}

		rows = new ArrayList();

		if (owner.dataSource != null && owner.columnBinder.isActive()) {
			for (int i = 0; i < owner.dataSource.rowCount(); i++) {
				final Map newRow = new HashMap();
				// Every column in owner.columns is copied, not just the visible ones, so cells
				// stay available when visibility changes.
				for (final ColumnDescriptor descriptor : (List<ColumnDescriptor>)owner.columns) {
					newRow.put(descriptor.getColumnKey(), owner.dataSource
							.getValue(i, descriptor.getColumnKey()));
				}
				rows.add(new Record(newRow));
			}
		}

		boolean columnChanged = false;

		// The cached visible-column list is refreshed only when it differs, which marks the
		// structure as changed.
		if (!Preconditions.equalOrNull(owner.visibleColumns,
				owner.getVisibleColumns())) {
			columnChanged = true;

			owner.visibleColumns = owner.getVisibleColumns();
		}

		// Any edit in progress is cancelled before the events fire, so the editor does not keep
		// working on a row from the old snapshot.
		final TableCellEditor editor = owner.table.getCellEditor();

		if (editor != null) {
			editor.cancelCellEditing();
		}

		if (columnChanged) {
			fireTableStructureChanged();
		}

		// Example: growing from 3 to 5 rows reports rows 3 to 4 as inserted, and shrinking from 5
		// to 2 reports rows 2 to 4 as deleted.
		if (rowDelta > 0) {
			fireTableRowsInserted(oldRowCount, rows.size() - 1);
		} else if (rowDelta < 0) {
			fireTableRowsDeleted(rows.size(), oldRowCount - 1);
		}

		// A full data change is always fired last, so existing rows are repainted too.
		fireTableDataChanged();
	}

	private ConfigTableModel(final ColumnTablePanel owner, final byte marker) {
		this(owner);
	}

}
