package unnamed;

/** The columns of a circuit bundle row: each end's range, and the circuits' names. */
final class CircuitColumns {
    private CircuitColumns() {
    }

    static final BindingPair[] RANGE_COLUMNS = ChannelModel2.portPairs;

    static final ColumnKey CIRCUITS = ChannelModel2.nameKey;
}
