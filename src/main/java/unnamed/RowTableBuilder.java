/*
 * Table spec pairing several row sources over shared value columns: getRows builds one Record per
 * row of the first source and adds the other sources' rows where they are long enough, and filter
 * writes each record's values back into every source at the same row. The row sources also serve
 * as the sorters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class RowTableBuilder implements TableSpec {
	private ColumnInfo[] columns;
	private RowSource[] rowSources;
	private ColumnInfo[] valueColumns;

	RowTableBuilder(Scope context, ColumnInfo[] columns, RowSource[] rowSources, ColumnInfo[] valueColumns) {
		this.columns = columns;
		this.rowSources = rowSources;
		this.valueColumns = valueColumns;
	}

	public final ColumnKey[] getColumns() {
		return this.columns;
	}

	public final ChangeNotifier[] getSorters() {
		return this.rowSources;
	}

	public final List getRows() {
		ArrayList rows = new ArrayList();
		// The first source sets the row count and must exist; with counts 3 and 2, record 2 is
		// built from the first source alone, and rows past the first source's count in other
		// sources are never read.
		for (int row = 0; row < this.rowSources[0].rowCount(); ++row) {
			Record record = new Record(this.rowSources[0], row, this.valueColumns);
			rows.add(record);

			for (int source = 1; source < this.rowSources.length; ++source) {
				if (this.rowSources[source].rowCount() > row) {
					record.setRow(this.rowSources[source], row);
				}
			}
		}

		return new ArrayList(rows);
	}

	public final List filter(List records) {
		for (int row = 0; row < records.size(); ++row) {
			Record record = (Record) records.get(row);
			RowSource[] sources;
			int sourceCount = (sources = this.rowSources).length;

			int s;
			for (s = 0; s < sourceCount; ++s) {
				RowSource source = sources[s];
				ColumnInfo[] valueColumns;
				int columnCount = (valueColumns = this.valueColumns).length;

				for (int c = 0; c < columnCount; ++c) {
					ColumnInfo column = valueColumns[c];
					if (source.rowCount() > row) {
						Object value = record.get(column);
						source.setValue(row, column, value);
					} else {
						System.out.println("ScopeSynchronizer::getTable ");
					}
				}
			}
		}

		return null;
	}

	public final Integer getLimit() {
		return null;
	}
}
