/*
 * Polls a table of lines from the terminal and keeps each line's number and code as two parallel
 * arrays. A Swing timer ticks at the poll rate, with a floor of 1000 ms, and starts the LineReader
 * walk only when the reader is idle. The reader collects each row it receives and, at the end of
 * the table, turns the rows into the arrays and hands them to update. update swaps both arrays
 * under the model's lock and fires a change only when either array differs. The getters read under
 * the same lock.
 */
package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import unnamed.Attributes2;
import unnamed.IntegerValue;
import unnamed.Preconditions;
import unnamed.TerminalTransaction;
import unnamed.Transaction;
import unnamed.VersionNumber;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

/**
 * The loopback of each tributary line, read from the terminal row by row at the poll interval.
 * Whether its lines may be edited is told to the views that show them.
 */
public final class PolledUnit extends ActivatableModel {
    /**
     * Built once in the constructor with this model as its target, so every walk the timer starts
     * reports back through update.
     */
    private final LineReader reader;
    private boolean editable;
    /**
     * lines and values always have the same length and are replaced together in update, never
     * changed in place. Both start empty, so getCount is 0 until the first walk ends.
     */
    private int[] lines = new int[0];
    private int[] values = new int[0];
    private Timer timer;

    public PolledUnit(ServiceDescriptor descriptor, boolean editable, AddressBearing address, Changeable location) {
        super(descriptor);
        Preconditions.checkNoNulls(address, location);
        this.editable = editable;
        this.reader = new LineReader(this, address, location);
    }

    public synchronized boolean isEditable() {
        return editable;
    }

    public synchronized void setEditable(boolean editable) {
        this.editable = editable;
    }

    public synchronized int getCount() {
        return lines.length;
    }

    /** The number of the line at the row. */
    public synchronized int getLine(int row) {
        return lines[row];
    }

    /** The loopback code of the line at the row. */
    public synchronized int getValue(int row) {
        return values[row];
    }

    protected void startActivity() {
        // The delay is the rate with a floor of 1000 ms: a rate of 200 gives 1000, and a rate of
        // 5000 stays 5000.
        timer = new Timer(Math.max(getRate(), 1000), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A tick that comes while a walk is still running (state not 0) is dropped, not
                // queued, so walks never overlap.
                if (reader.getState() == 0) reader.transition(1);
            }
        });
        // With no initial delay the first walk starts at once instead of one full interval later.
        timer.setInitialDelay(0);
        timer.start();
    }

    protected void stopActivity() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    protected void onRateChanged(int rate) {
        // The same 1000 ms floor applies here. When stopped there is no timer to change, and
        // startActivity reads the rate again.
        if (timer != null) timer.setDelay(Math.max(rate, 1000));
    }

    void update(int[] readLines, int[] readValues) {
        boolean changed;
        synchronized (this) {
            // The arrays are compared before they are swapped, so a walk that reads the same rows
            // marks the data valid but fires no change.
            changed = !java.util.Arrays.equals(lines, readLines) || !java.util.Arrays.equals(values, readValues);
            lines = readLines;
            values = readValues;
        }
        markDataValid();
        if (isDisposed()) activate();
        if (changed) fireDataChanged();
    }

    /** The walk of the lines' loopbacks. */
    static final class LineReader extends TerminalTransaction {
        private final PolledUnit unit;
        private final List read = new ArrayList();
        private VersionNumber last;

        LineReader(PolledUnit unit, AddressBearing address, Changeable location) {
            super(unit.getName(), address, location);
            this.unit = unit;
        }

        protected void handleNew(Transaction request) {
            // Rows from the previous walk are dropped before the new request is built, so each
            // walk's result holds only its own rows.
            setMode(1);
            read.clear();
            request.addEntry(new IntegerValue(getReadInterface(), Attributes2.LOOPBACK, 0));
        }

        protected void handleDelete(Transaction request) {
            request.addEntry(new IntegerValue(getReadInterface(), Attributes2.LOOPBACK, last));
        }

        protected void onObjectsAlt(Object[] values) {
            // An empty reply, or one whose first object is not an IntegerValue, adds no row.
            if (values.length == 0 || !(values[0] instanceof IntegerValue)) return;
            IntegerValue row = (IntegerValue) values[0];
            // The instance of the newest row is kept for handleDelete, which puts it in its entry.
            last = row.getInstance();
            read.add(row);
        }

        protected void onTableEnd() {
            int[] lines = new int[read.size()];
            int[] values = new int[read.size()];
            for (int i = 0; i < lines.length; i++) {
                IntegerValue row = (IntegerValue) read.get(i);
                // The line number is the first part of the row's instance, and the code is the
                // row's integer value.
                lines[i] = row.getInstance().getPartValue(0);
                values[i] = row.getValue();
            }
            unit.update(lines, values);
        }
    }
}
