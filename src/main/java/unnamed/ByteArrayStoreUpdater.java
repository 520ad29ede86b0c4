package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the BYTE_ARRAY_STORE's statistics from the terminal, one octet string a statistic type (at
 * the type's code), and writes them back when they are changed here.
 */
public final class ByteArrayStoreUpdater extends TerminalTransaction {
    private final ByteArrayStore store;
    private final List types = new ArrayList();

    public ByteArrayStoreUpdater(String name, wmt.common.framework.AddressBearing address,
                                 wmt.common.framework.Changeable location, ByteArrayStore store) {
        super(name, address, location);
        Preconditions.checkNoNulls(store);
        this.store = store;
        for (Iterator i = StatisticType.iterator2(); i.hasNext();) {
            types.add(i.next());
        }
    }

    protected final void handleNew(Transaction request) {
        for (int i = 0; i < types.size(); i++) {
            request.addEntry(new Packet(getReadInterface(), Attributes2.CONFIG_DATA, ((StatisticType) types.get(i)).getCode()));
        }
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length != types.size() || !(values.length > 0 && values[0] instanceof Packet)) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            store.setData((StatisticType) types.get(i), ((Packet) values[i]).getBytes());
        }
        finish();
    }

    protected final void handleNormal(Transaction request) {
        for (int i = 0; i < types.size(); i++) {
            StatisticType type = (StatisticType) types.get(i);
            byte[] data = store.getData(type);
            if (data != null) {
                Packet packet = new Packet(getWriteInterface(), Attributes2.CONFIG_DATA, type.getCode());
                packet.setBytes(data);
                request.addEntry(packet);
            }
        }
    }
}
