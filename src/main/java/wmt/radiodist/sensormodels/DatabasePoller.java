package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import unnamed.DatabaseContext;
import unnamed.ManagedIntegerValue;
import unnamed.ProtocolObject;
import unnamed.RequestMode;
import unnamed.RequestType;
import unnamed.SelectionListener;
import unnamed.Source;
import unnamed.StateEvent;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.VersionNumber;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConnectionManager;

/**
 * Reads the rows of a terminal table that are newer than an index: first the table's watermark
 * (the handler clamps the start index to it), then row after row by Get Next from the index. At
 * the end of the table (or on a failure) it waits for the rate and asks again from the last row
 * read. Each row the poller handler accepts goes to the row handler; a ServiceActivator handler is
 * activated once the table has been read to its end the first time after each start. The rows are
 * read over the shared terminal connection.
 */
public final class DatabasePoller implements SelectionListener {
    private final EventRowHandler handler;
    private final DatabaseContext database;
    private final ManagedIntegerValue lastIndex;
    private final PollerHandler rows;
    private final Timer timer;
    private VersionNumber index;
    private boolean active;
    private boolean watermarkRead;
    private boolean caughtUp;
    private Source pending;
    /** The request stop() released: its reply, if one still comes, belongs to no read. */
    private Source released;

    public DatabasePoller(EventRowHandler handler, DatabaseContext database, AddressBearing address,
            Changeable location, int rate, ManagedIntegerValue lastIndex, PollerHandler rows) {
        if (handler == null || rows == null) {
            throw new NullPointerException();
        }
        this.handler = handler;
        this.database = database;
        this.lastIndex = lastIndex;
        this.rows = rows;
        timer = new Timer(rate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                poll();
            }
        });
        timer.setRepeats(false);
    }

    public DatabaseContext getDatabase() {
        return database;
    }

    public synchronized void setRate(int rate) {
        timer.setInitialDelay(rate);
        timer.setDelay(rate);
    }

    /** Starts from the last index kept (0 when there is none) by reading the watermark. */
    public void start() {
        synchronized (this) {
            if (active) {
                return;
            }
            active = true;
            watermarkRead = false;
            caughtUp = false;
            index = new VersionNumber(lastIndex == null ? 0 : lastIndex.get());
        }
        poll();
    }

    public void stop() {
        Source request;
        synchronized (this) {
            active = false;
            timer.stop();
            request = pending;
            pending = null;
            released = request;
        }
        if (request != null) {
            TerminalConnection.release(request);
        }
    }

    public synchronized VersionNumber getIndex() {
        return index;
    }

    void poll() {
        Transaction request = new Transaction();
        RequestType type;
        synchronized (this) {
            if (!active) {
                return;
            }
            if (watermarkRead) {
                handler.addColumns(request, index);
                type = RequestType.GET_NEXT;
            } else {
                handler.addDefaults(request);
                type = RequestType.GET;
            }
        }
        TerminalConnection connection = ConnectionManager.getInstance().getConnection();
        if (connection == null) {
            waitForNext();
            return;
        }
        Source sent = connection.send(this, null, request, RequestMode.of(type));
        synchronized (this) {
            pending = sent;
        }
    }

    public void onSelection(StateEvent event) {
        Transaction reply = event.getState();
        Object[] values = reply == null ? new Object[0] : reply.getEntries();
        boolean read = reply != null && event.getCode() == 0 && reply.allStatusIn(new int[] {0}) && values.length > 0;
        boolean newRow = false;
        boolean more = false;
        boolean first = false;
        synchronized (this) {
            if (event.getSource() == released) {
                return;
            }
            pending = null;
            if (!active) {
                return;
            }
            if (!watermarkRead) {
                if (read) {
                    index = handler.clampIndex(index, values);
                }
                watermarkRead = true;
                more = true;
            } else if (read) {
                index = ((ProtocolObject) values[0]).getInstance();
                newRow = true;
                more = true;
            } else {
                first = !caughtUp;
                caughtUp = true;
            }
        }
        if (newRow && rows.accept(values)) {
            handler.handleEvent(values);
        }
        if (first && handler instanceof ServiceActivator) {
            ((ServiceActivator) handler).activateService();
        }
        if (more) {
            poll();
        } else {
            waitForNext();
        }
    }

    private synchronized void waitForNext() {
        if (active) {
            timer.restart();
        }
    }
}
