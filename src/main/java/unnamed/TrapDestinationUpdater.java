/*
 * Supplies the per-row hooks of CountedTableUpdater for the TRAP_DESTINATIONS table. addRowReads
 * and toRow turn one terminal row into a TrapDestination, setRows and size pass rows to and from
 * TrapDestinationTable, and addRowWrites turns a table row back into write entries.
 */
package unnamed;

import java.util.List;

/**
 * Reads the terminal's trap destinations (TRAP_DESTINATIONS: how many; then each row's blocked
 * flag, address, UDP port, most traps a minute and mode, at the row's number) and writes them back.
 */
public final class TrapDestinationUpdater extends CountedTableUpdater {
    /**
     * Column order is the row layout both ways: index 1, the address, is read and written as a
     * Packet, every other column as an IntegerValue.
     */
    private static final ColumnInfo[] COLUMNS = {Attributes2.TRAP_BLOCKED, Attributes2.TRAP_ADDRESS,
        Attributes2.TRAP_PORT, Attributes2.TRAP_MAX_RATE, Attributes2.TRAP_MODE};
    private final TrapDestinationTable table;

    public TrapDestinationUpdater(String name, wmt.common.framework.AddressBearing address,
                                  wmt.common.framework.Changeable location, TrapDestinationTable table) {
        super(name, address, location, Attributes2.TRAP_DESTINATIONS);
        Preconditions.checkNoNulls(table);
        this.table = table;
    }

    protected final void addRowReads(Transaction request, int row) {
        request.addEntry(new IntegerValue(getReadInterface(), COLUMNS[0], row));
        request.addEntry(new Packet(getReadInterface(), COLUMNS[1], row));
        for (int i = 2; i < COLUMNS.length; i++)
            request.addEntry(new IntegerValue(getReadInterface(), COLUMNS[i], row));
    }

    protected final Object toRow(Object[] values) {
        // A row with a different column count, or whose address did not come back as a Packet,
        // yields null instead of a destination.
        if (values.length != COLUMNS.length || !(values[1] instanceof Packet))
            return null;
        // Blocked is true only for code 1; 2 or any other code reads as not blocked, matching the
        // 1/2 that addRowWrites sends.
        return new TrapDestination(((IntegerValue) values[0]).getValue() == 1,
            RemoteService.decode(((Packet) values[1]).getData()), ((IntegerValue) values[2]).getValue(),
            ((IntegerValue) values[3]).getValue(), TrapMode.forCode(((IntegerValue) values[4]).getValue()));
    }

    protected final void setRows(List rows) {
        table.setRows(rows);
    }

    protected final int size() {
        return table.size();
    }

    /**
     * index picks the row in the table; row is the number the write entries are addressed to on
     * the terminal.
     */
    protected final void addRowWrites(Transaction request, int index, int row) {
        TrapDestination d = table.get(index);
        IntegerValue blocked = new IntegerValue(getWriteInterface(), COLUMNS[0], row);
        blocked.setValue(d.isBlocked() ? 1 : 2);
        request.addEntry(blocked);
        Packet address = new Packet(getWriteInterface(), COLUMNS[1], row);
        address.setData(d.getAddress().getBytes());
        request.addEntry(address);
        // Same order as COLUMNS[2..4]: port, most traps a minute, then the mode's code.
        int[] numbers = {d.getPort(), d.getMaxTraps(), d.getMode().getEncoding()};
        for (int i = 0; i < numbers.length; i++) {
            IntegerValue value = new IntegerValue(getWriteInterface(), COLUMNS[i + 2], row);
            value.setValue(numbers[i]);
            request.addEntry(value);
        }
    }
}
