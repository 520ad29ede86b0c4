package unnamed;

/**
 * The ODU table a channel shows while its ODUs are not paired: the rows its policy gives (none),
 * so the pair's cells hold no ODU identity.
 */
final class RowSelector implements RowSource {
    private final RowSelectionPolicy policy;

    RowSelector(RowSelectionPolicy policy) {
        this.policy = policy;
    }

    public ColumnKey[] getColumns() {
        return new ColumnKey[] {Attributes2.ODU1_ID, Attributes2.ODU2_ID};
    }

    public Object getValue(int row, ColumnKey column) {
        throw new IndexOutOfBoundsException("No rows");
    }

    public boolean setValue(int row, ColumnKey column, Object value) {
        return false;
    }

    public int getRowCount() {
        return policy.getRowCount();
    }

    public boolean hasOutput() {
        return true;
    }

    public boolean isLocal() {
        return true;
    }

    public Selection getTarget() {
        return Selection.NONE;
    }

    public void addListener(Callback c) {
    }

    public void removeListener(Callback c) {
    }

    /** Nothing changes in it, so it tells no listener. */
    public boolean isActive() {
        return false;
    }
}
