package wmt.common.components;

import javax.swing.table.TableModel;

/**
 * A table's data as TableModelAdapter reads it: the rows' own fields, their types, and the
 * table that gives every other cell.
 */
final class TableDataSource {
    final TableRowSource rows;
    final RowTypeSource types;
    final TableModel cells;

    TableDataSource(TableRowSource rows, RowTypeSource types, TableModel cells) {
        this.rows = rows;
        this.types = types;
        this.cells = cells;
    }
}
