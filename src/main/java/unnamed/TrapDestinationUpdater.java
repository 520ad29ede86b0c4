package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the terminal's trap destinations (TRAP_DESTINATIONS: how many; then each row's blocked
 * flag, address, UDP port, most traps a minute and mode, at the row's number) and writes them
 * back, one row a pass (a transaction holds one instance).
 */
public final class TrapDestinationUpdater extends TerminalTransaction {
    private static final ColumnInfo[] COLUMNS = {Attributes2.TRAP_BLOCKED, Attributes2.TRAP_ADDRESS,
        Attributes2.TRAP_PORT, Attributes2.TRAP_MAX_RATE, Attributes2.TRAP_MODE};
    private final TrapDestinationTable table;
    private final List rows = new ArrayList();
    private int count;
    private int written;

    public TrapDestinationUpdater(String name, wmt.common.framework.AddressBearing address,
                                  wmt.common.framework.Changeable location, TrapDestinationTable table) {
        super(name, address, location);
        Preconditions.checkNoNulls(table);
        this.table = table;
    }

    protected final void handleNew(Transaction request) {
        rows.clear();
        count = -1;
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.TRAP_DESTINATIONS, 0));
    }

    protected final void handleDelete(Transaction request) {
        int row = rows.size() + 1;
        request.addEntry(new IntegerValue(getReadInterface(), COLUMNS[0], row));
        request.addEntry(new Packet(getReadInterface(), COLUMNS[1], row));
        for (int i = 2; i < COLUMNS.length; i++)
            request.addEntry(new IntegerValue(getReadInterface(), COLUMNS[i], row));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (count < 0) {
            if (values.length != 1 || !(values[0] instanceof IntegerValue))
                return;
            count = ((IntegerValue) values[0]).getValue();
        } else {
            if (values.length != COLUMNS.length || !(values[1] instanceof Packet))
                return;
            rows.add(new TrapDestination(((IntegerValue) values[0]).getValue() == 1,
                RemoteService.decode(((Packet) values[1]).getData()), ((IntegerValue) values[2]).getValue(),
                ((IntegerValue) values[3]).getValue(), TrapMode.forCode(((IntegerValue) values[4]).getValue())));
        }
        if (rows.size() < count)
            return;
        table.setRows(rows);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        written = 0;
        IntegerValue size = new IntegerValue(getWriteInterface(), Attributes2.TRAP_DESTINATIONS, 0);
        size.setValue(table.size());
        request.addEntry(size);
    }

    protected final void handleUpdate(Transaction request) {
        if (written >= table.size()) {
            finish();
            return;
        }
        TrapDestination d = table.get(written);
        int row = ++written;
        IntegerValue blocked = new IntegerValue(getWriteInterface(), COLUMNS[0], row);
        blocked.setValue(d.isBlocked() ? 1 : 2);
        request.addEntry(blocked);
        Packet address = new Packet(getWriteInterface(), COLUMNS[1], row);
        address.setData(d.getAddress().getBytes());
        request.addEntry(address);
        int[] numbers = {d.getPort(), d.getMaxTraps(), d.getMode().getEncoding()};
        for (int i = 0; i < numbers.length; i++) {
            IntegerValue value = new IntegerValue(getWriteInterface(), COLUMNS[i + 2], row);
            value.setValue(numbers[i]);
            request.addEntry(value);
        }
    }
}
