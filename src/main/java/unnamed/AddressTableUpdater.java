package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ModelEventForwarder;

/**
 * Reads the ADDRESS_TABLE from the terminal row by row (one row a context type: remote IP address
 * and remote context ID); the table takes the rows once the terminal reports its end.
 */
public final class AddressTableUpdater extends TerminalTransaction {
    private final AddressTable table;
    private final List rows = new ArrayList();
    private RemoteAddressInfo cursor;

    public AddressTableUpdater(String name, wmt.common.framework.AddressBearing address,
                               wmt.common.framework.Changeable location, AddressTable table) {
        super(name, address, location);
        Preconditions.checkNoNulls(table);
        this.table = table;
    }

    protected final void handleNew(Transaction request) {
        setMode(1);
        rows.clear();
        cursor = new RemoteAddressInfo(new ModelEventForwarder(table), new VersionNumber(0));
        addRow(request);
    }

    /** The next row after the last one read. */
    protected final void handleDelete(Transaction request) {
        addRow(request);
    }

    private void addRow(Transaction request) {
        DatabaseHolder[] holders = cursor.getOptions().getObjects();
        for (int i = 0; i < holders.length; i++) {
            request.addEntry(holders[i].getDaBase(getReadInterface()));
        }
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length == 0 || !(values[0] instanceof ProtocolObject)) {
            return;
        }
        RemoteAddressInfo row = new RemoteAddressInfo(new ModelEventForwarder(table), ((ProtocolObject) values[0]).getInstance());
        readRow(row.getOptions().getObjects(), values);
        rows.add(row);
        cursor = row;
    }

    /** The end of the table. */
    protected final void onTableEnd() {
        synchronized (table) {
            table.getChildren().clear();
            table.getChildren().addAll(rows);
            table.rebuildEntryMap();
        }
        table.notifyModelChangeListeners();
    }
}
