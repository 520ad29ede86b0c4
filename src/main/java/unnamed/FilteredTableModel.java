/*
 * Row view at a fixed index over a TableSource: columns in keys are read and written through
 * TableSource's filtered helpers, which also receive the whole key set, while any other column
 * uses the IndexedTable behaviour. Columns come straight from the source.
 */
package unnamed;

import java.util.Set;

final class FilteredTableModel extends IndexedTable {
	private final TableSource source;
	private final int index;
	private final Set keys;

	public FilteredTableModel(TableSource source, int index, Set keys) {
		super(source, index);
		this.source = source;
		this.index = index;
		this.keys = keys;
	}

	public final Object getValueAt(ColumnKey key) {
		return this.keys.contains(key) ? TableSource.readFilteredValue(this.source, this.index, key, this.keys) : super.getValueAt(key);
	}

	public final boolean setValueAt(ColumnKey key, Object value) {
		return this.keys.contains(key) ? TableSource.writeFilteredValue(this.source, this.index, key, value, this.keys) : super.setValueAt(key, value);
	}

	public final ColumnKey[] getColumns() {
		return this.source.getColumns();
	}
}
