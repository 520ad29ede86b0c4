package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The terminal's trap destinations as its updater reads them; a setting changed here, a row added
 * or removed, is written back to the terminal.
 */
public final class TrapDestinationTable extends ServiceComponentBase implements TrapDestinationList {
    private List rows = new ArrayList();

    public TrapDestinationTable(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public synchronized int size() {
        return rows.size();
    }

    public synchronized TrapDestination get(int row) {
        return (TrapDestination) rows.get(row);
    }

    /** The rows the terminal holds (the updater's read). */
    synchronized void setRows(List read) {
        rows = new ArrayList(read);
    }

    public void setBlocked(int row, boolean blocked) {
        update(row, d -> new TrapDestination(blocked, d.getAddress(), d.getPort(), d.getMaxTraps(), d.getMode()));
    }

    public void setAddress(int row, RemoteService address) {
        update(row, d -> new TrapDestination(d.isBlocked(), address, d.getPort(), d.getMaxTraps(), d.getMode()));
    }

    public void setPort(int row, int port) {
        update(row, d -> new TrapDestination(d.isBlocked(), d.getAddress(), port, d.getMaxTraps(), d.getMode()));
    }

    public void setMaxTraps(int row, int maxTraps) {
        update(row, d -> new TrapDestination(d.isBlocked(), d.getAddress(), d.getPort(), maxTraps, d.getMode()));
    }

    public void setMode(int row, TrapMode mode) {
        update(row, d -> new TrapDestination(d.isBlocked(), d.getAddress(), d.getPort(), d.getMaxTraps(), mode));
    }

    /** Reads the row and writes its changed copy under one lock, so a read in between is not lost. */
    private void update(int row, UnaryOperator<TrapDestination> change) {
        synchronized (this) {
            rows.set(row, change.apply(get(row)));
        }
        markModified(true);
    }

    public void removeAt(int row) {
        synchronized (this) {
            rows.remove(row);
        }
        markModified(true);
    }

    public void add(TrapDestination destination, boolean append) {
        synchronized (this) {
            rows.add(append ? rows.size() : 0, destination);
        }
        markModified(true);
    }
}
