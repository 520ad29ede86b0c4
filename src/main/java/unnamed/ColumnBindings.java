package unnamed;

/**
 * The columns of a channel table row that LinkGroupMerger writes: the two ends (connectable and
 * range) and the circuit names.
 */
final class ColumnBindings {
    private ColumnBindings() {
    }

    static final BindingPair[] BINDINGS = ChannelModel2.portPairs;

    static final ColumnKey CIRCUIT_COLUMN = ChannelModel2.nameKey;

    /** The end of the row whose connectable is of the kind: the first end if it is, else the second. */
    static int indexFor(IndexedTable row, PortMode kind) {
        CircuitConnectable first = (CircuitConnectable) row.getValueAt(BINDINGS[0].connectable);
        return first != null && first.getKind() == kind ? 0 : 1;
    }

    /** The row's other end. */
    static BindingPair primaryFor(int index) {
        return BINDINGS[1 - index];
    }
}
