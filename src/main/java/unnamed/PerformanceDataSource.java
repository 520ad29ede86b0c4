package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * Reads the G.826 counters (G826_COUNTERS) of the tributary the check node monitors; nothing is
 * read while it monitors none.
 */
public final class PerformanceDataSource extends TerminalTransaction {
    private final AlarmCheckNode node;

    public PerformanceDataSource(String name, AddressBearing address, Changeable location, AlarmCheckNode node) {
        super(name, address, location);
        Preconditions.checkNoNulls(node);
        this.node = node;
    }

    protected final boolean isReady() {
        return node.isActive();
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new Packet(getReadInterface(), Attributes2.G826_COUNTERS, node.getCount() + 1));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length == 1 && values[0] instanceof Packet) {
            node.setCounters(((Packet) values[0]).getBytes());
            finish();
        }
    }
}
