/*
 * Chooses one unconnected row from a connectable's property rows, marks its remote end unknown for
 * the given descriptor, cuts its slot range down to limit, and forwards the range's first slot to
 * the RowDispatcher. The row source made at construction is also the only entry getEntries
 * reports.
 */
package unnamed;

public final class RangeTrimmer implements RunnableEntrySource {
    private final CircuitConnectable descriptor;
    private RowSource counter;
    private final RowDispatcher forwarder;
    private final int limit;

    public RangeTrimmer(Scope scope, CircuitConnectable connectable,
                        CircuitConnectable descriptor, int limit,
                        RowDispatcher forwarder) {
        this.descriptor = descriptor;
        this.limit = limit;
        this.forwarder = forwarder;
        this.counter = PropertyKeys.create(scope, connectable);
    }

    public OutputTarget[] getEntries() {
        return new OutputTarget[]{this.counter};
    }

    public void run() {
        int slot = -1;

        // The first unconnected row whose range size reaches limit wins, otherwise the last
        // non-empty one; with limit 4, sizes 2, 0, 6 pick the third row and sizes 2, 3 pick the
        // second.
        for (int i = 0; i < this.counter.getRowCount(); ++i) {
            if (((ConnectionPort)
                    this.counter.getCell(i,
                            PropertyKeys.REMOTE_CONNECTABLE))
                    .isNotConnected()) {
                int size = ((RangeModel)
                        this.counter.getCell(i, PropertyKeys.FIRST_SLOT)).getRange().getSize();

                // A limit of 0 or less passes here for every size, so the first unconnected row is
                // taken even with an empty range, and trimming below is skipped.
                if (this.limit <= size) {
                    slot = i;
                    break;
                }

                if (size > 0) {
                    slot = i;
                }
            }
        }

        if (slot >= 0) {
            RangeModel entry = (RangeModel) this.counter.getCell(slot,
                    PropertyKeys.FIRST_SLOT);
            this.counter.setCell(slot,
                    PropertyKeys.REMOTE_CONNECTABLE,
                    ConnectionPort.makeUnknown(this.descriptor));

            if ((this.limit > 0)) {
                IntRange range = entry.getRange();

                if (range.getSize() > this.limit) {
                    // If fromMin rejects the limit, the row keeps its full range but is still
                    // forwarded.
                    try {
                        entry = entry.setRange(range.fromMin(this.limit));
                        this.counter.setCell(slot,
                                PropertyKeys.FIRST_SLOT,
                                entry);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }

            if (entry != null) {
                this.forwarder.forward(Boxing.boxInt(entry.getRange().getMin()));
            }
        }
    }
}
