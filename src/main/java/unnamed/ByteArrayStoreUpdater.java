package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the BYTE_ARRAY_STORE's statistics from the terminal, one octet string a statistic type (at
 * the type's code), and writes back those changed here: a request carries one instance (its first
 * entry's), so a read takes one statistic and a write holds only the statistics read that differ
 * from what the terminal holds (one never read, such as one the terminal lacks, is not written).
 */
public final class ByteArrayStoreUpdater extends TerminalTransaction {
    private final ByteArrayStore store;
    private final List types = new ArrayList();
    /** type -> the bytes the terminal holds: last read or written */
    private final Map held = new HashMap();
    /** the index of the statistic the next read takes */
    private int reading;

    public ByteArrayStoreUpdater(String name, wmt.common.framework.AddressBearing address,
                                 wmt.common.framework.Changeable location, ByteArrayStore store) {
        super(name, address, location);
        Preconditions.checkNoNulls(store);
        this.store = store;
        for (Iterator i = StatisticType.iterator2(); i.hasNext();) {
            types.add(i.next());
        }
    }

    /** A read, too, carries one instance: each read takes the next statistic, the history reset date first. */
    protected final void handleNew(Transaction request) {
        request.addEntry(new Packet(getReadInterface(), Attributes2.CONFIG_DATA, ((StatisticType) types.get(reading)).getCode()));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length != 1 || !(values[0] instanceof Packet)) {
            return;
        }
        store.setData((StatisticType) types.get(reading), ((Packet) values[0]).getBytes());
        held.put(types.get(reading), ((Packet) values[0]).getBytes());
        reading = (reading + 1) % types.size();
        finish();
    }

    protected final void handleNormal(Transaction request) {
        for (int i = 0; i < types.size(); i++) {
            StatisticType type = (StatisticType) types.get(i);
            byte[] data = store.getData(type);
            if (held.containsKey(type) && !Arrays.equals(data, (byte[]) held.get(type))) {
                held.put(type, data);
                Packet packet = new Packet(getWriteInterface(), Attributes2.CONFIG_DATA, type.getCode());
                packet.setBytes(data);
                request.addEntry(packet);
            }
        }
        if (request.size() == 0) {
            finish();
        }
    }
}
