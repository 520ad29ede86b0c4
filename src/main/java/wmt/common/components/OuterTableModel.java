/*
 * Adapts a FilteredRowTableModel and a DefaultListSelectionModel into a ModelDelegate. Columns and
 * rows are added through this delegate and cells are read back from the filtered table, while row
 * selection is kept separately in the list selection model. A list of per-column editable flags
 * runs in step with the table's columns, and once setSource has set a SlotSource, that source
 * decides which columns are active. Change events can be batched: between begin and end, refresh
 * and refreshRow fire nothing, and end fires one full data-changed event, which setSource uses to
 * rebuild the table from another TableModel with a single notification.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Marker;
import unnamed.SlotSource;

/** The ModelDelegate that ModelFactory makes: rows kept in a FilteredRowTableModel, cells shown through the accessor. */
final class OuterTableModel implements ModelDelegate {
    final CellAccessor cells;
    /** Rows left out of the table model, as model row indices. */
    final SortedSet hiddenRows = new TreeSet();
    private final FilteredRowTableModel table = new FilteredRowTableModel(this);
    private final DefaultListSelectionModel selection = new DefaultListSelectionModel();
    /**
     * One Boolean per column in addColumn order, so index c matches table column c; isActive reads
     * it only while no SlotSource is set.
     */
    private final List editable = new ArrayList();
    /**
     * Null until setSource runs; after that it alone answers isActive, and clearColumns does not
     * reset it.
     */
    private SlotSource slots;
    /**
     * True between begin and end, when refresh and refreshRow fire no table events; calls do not
     * nest, so the first end turns batching off.
     */
    private boolean batching;

    OuterTableModel(CellAccessor cells) {
        this.cells = cells;
    }

    public TableModel getTableModel() {
        return table;
    }

    public ListSelectionModel getSelectionModel() {
        return selection;
    }

    public void addColumn(String name, boolean editable, Marker info) {
        this.editable.add(Boolean.valueOf(editable));
        // The third argument tells the table whether a marker was given; getSlot later returns
        // that marker through getColumnRenderer.
        table.addColumn(name, editable, info != null, info);
    }

    public void setColumnName(int column, String name) {
        table.setColumnName(column, name);
    }

    public boolean isActive(int column) {
        if (slots != null) {
            return slots.isActive(column);
        }
        // Without a SlotSource, a column is active only if it was added as editable; an index out
        // of range, such as -1 or editable.size(), gives false instead of throwing.
        return column >= 0 && column < editable.size() && ((Boolean) editable.get(column)).booleanValue();
    }

    public Marker getSlot(int column) {
        return table.getColumnRenderer(column);
    }

    public void clearColumns() {
        // Hidden-row indices name rows that this clearing drops, so they are cleared along with
        // them; clearRows does the same.
        hiddenRows.clear();
        editable.clear();
        table.clearAll();
    }

    public void clearRows() {
        hiddenRows.clear();
        table.clearRows();
    }

    public void addRow(Object[] values) {
        table.addRow(values);
    }

    public void addRows(int count, Object[] values) {
        table.addRepeatedRows(count, values);
    }

    public Object getValueAt(int row, int column) {
        return table.getCellAt(row, column);
    }

    public void setSource(TableModel source, SlotSource slots) {
        // Batching stops each column and row addition from firing its own event; end fires a
        // single refresh at the close.
        begin();
        clearColumns();
        for (int c = 0; c < source.getColumnCount(); c++) {
            // Copied columns are added non-editable and without a marker, so isActive then depends
            // only on slots.
            addColumn(source.getColumnName(c), false, null);
        }
        for (int r = 0; r < source.getRowCount(); r++) {
            // Each row is copied cell by cell into a fresh array, so a 3-column source gives rows
            // of length 3.
            Object[] row = new Object[source.getColumnCount()];
            for (int c = 0; c < row.length; c++) {
                row[c] = source.getValueAt(r, c);
            }
            addRow(row);
        }
        // slots is assigned after the columns are built, so the addColumn calls above are not
        // affected by it.
        this.slots = slots;
        end();
    }

    public int getSelectedRow() {
        // Gives the lowest selected index, or -1 when nothing is selected, as
        // DefaultListSelectionModel reports it.
        return selection.getMinSelectionIndex();
    }

    /** Selects the row, or clears the selection when there is no such row. */
    public void selectRow(int row) {
        if (row >= 0 && row < table.getRowCount()) {
            selection.setSelectionInterval(row, row);
        } else {
            selection.clearSelection();
        }
    }

    public boolean isRowSelected(int row) {
        return selection.isSelectedIndex(row);
    }

    public void selectAll() {
        // An empty table would give the interval (0, -1), so the selection is left untouched then.
        if (table.getRowCount() > 0) {
            selection.setSelectionInterval(0, table.getRowCount() - 1);
        }
    }

    public void clearSelection() {
        selection.clearSelection();
    }

    public void refresh() {
        if (!batching) {
            table.fireTableDataChanged();
        }
    }

    public void refreshRow(int row) {
        if (!batching) {
            table.fireTableRowsUpdated(row, row);
        }
    }

    public void begin() {
        batching = true;
    }

    public void end() {
        batching = false;
        // refresh runs after batching is cleared, so it fires one fireTableDataChanged that covers
        // everything changed in the meantime.
        refresh();
    }
}
