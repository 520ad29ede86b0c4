package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a terminal table that has a count object (how many rows; then each row's columns at the
 * row's number) and writes it back: the count, then one row a pass (a transaction holds one
 * instance).
 */
public abstract class CountedTableUpdater extends TerminalTransaction {
    private final ColumnInfo countColumn;
    private final List rows = new ArrayList();
    private int count;
    private int written;

    protected CountedTableUpdater(String name, wmt.common.framework.AddressBearing address,
                                  wmt.common.framework.Changeable location, ColumnInfo countColumn) {
        super(name, address, location);
        this.countColumn = countColumn;
    }

    /** Adds the reads of the row's columns. */
    protected abstract void addRowReads(Transaction request, int row);

    /** The row the values read hold, or null where they are no row's. */
    protected abstract Object toRow(Object[] values);

    /** Hands the rows read to the table. */
    protected abstract void setRows(List rows);

    /** How many rows the table holds to write. */
    protected abstract int size();

    /** Adds the writes of the table's row at the index, as the terminal's row. */
    protected abstract void addRowWrites(Transaction request, int index, int row);

    protected final void handleNew(Transaction request) {
        rows.clear();
        count = -1;
        request.addEntry(new IntegerValue(getReadInterface(), countColumn, 0));
    }

    protected final void handleDelete(Transaction request) {
        addRowReads(request, rows.size() + 1);
    }

    protected final void onObjectsAlt(Object[] values) {
        if (count < 0) {
            if (values.length != 1 || !(values[0] instanceof IntegerValue))
                return;
            count = ((IntegerValue) values[0]).getValue();
        } else {
            Object row = toRow(values);
            if (row == null)
                return;
            rows.add(row);
        }
        if (rows.size() < count)
            return;
        setRows(rows);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        written = 0;
        IntegerValue size = new IntegerValue(getWriteInterface(), countColumn, 0);
        size.setValue(size());
        request.addEntry(size);
    }

    protected final void handleUpdate(Transaction request) {
        if (written >= size()) {
            finish();
            return;
        }
        int index = written++;
        addRowWrites(request, index, written);
    }
}
