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

    /** Adds the write of the next line's PRBS state (lines are numbered from 1) to the transaction. */
    public void appendRequest(Transaction transaction) {
        IntegerValue state = new IntegerValue(owner.getWriteInterface(), Attributes2.PRBS_STATE, next + 1);
        state.setValue(owner.getCode(next++));
        transaction.addEntry(state);
    }
}
