package unnamed;

/**
 * Walks the tributary lines of a PRBS monitor one request at a time. The node it is attached to
 * sets how many lines there are.
 */
public final class TributaryLineCursor {
    private final PrbsMonitorState owner;
    private int count;
    private int next;

    public TributaryLineCursor(PrbsMonitorState owner) {
        this.owner = owner;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void reset() {
        next = 0;
    }

    public boolean hasNext() {
        return next < count;
    }

    /** Adds the read of the next line's PRBS state to the transaction. */
    public void appendRequest(Transaction transaction) {
        transaction.addEntry(new IntegerValue(owner.getReadInterface(), Attributes2.PRBS_STATE, next++));
    }
}
