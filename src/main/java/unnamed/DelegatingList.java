/*
 * Exposes a single column of a RuleTreeNode as an indexed list. Reads and writes go to the node's
 * cell at a given row and the column taken from the descriptor's definition, and the size is the
 * node's row count. Most other calls, including listeners, refresh and model access, pass straight
 * to the node. Readiness comes only from the descriptor's disabled flag, captured at construction.
 */
package unnamed;

/**
 * A list view of one column of a <tt>RuleTreeNode</tt>.
 *
 */
public final class DelegatingList
    implements Describable, PublisherTarget, IndexedSource {
    public DelegatingList(final ItemDescriptor descriptor,
                           final Listener listener,
                           final ActionProcessor processor) {
        // Both constructors assert that the descriptor's policy part 0 is 0; with assertions off
        // this is not checked.
        assert descriptor.getPolicy().getPartValue(0) == 0;
        inactive= descriptor.getDetail().isDisabled();
        // This constructor builds its own node from the descriptor's layout; the other one wraps a
        // node it is given.
        this.delegate = new RuleTreeNode(descriptor.buildLayout(), listener, processor);
        this.descriptor = descriptor.getDefinition();
    }

    public DelegatingList(final ItemDescriptor descriptor, final RuleTreeNode delegate) {
        assert descriptor.getPolicy().getPartValue(0) == 0;
        inactive= descriptor.getDetail().isDisabled();
        this.delegate = delegate;
        this.descriptor = descriptor.getDefinition();
    }
    public final Object getValue(final int row) {
        // Rows at or past the node's row count throw here before reaching the node; setValue
        // passes rows through without this check.
        if (row >= this.delegate.getRowCount()) {
            throw new IndexOutOfBoundsException();
        }
        return this.delegate.getValueAt(row, this.descriptor);
    }
    public final boolean setValue(final int row, final Object value) {
        return this.delegate.setValueAt(row, this.descriptor, value);
    }
    public final int getSize() {
        return this.delegate.getRowCount();
    }
    public final String toString() {
        return new StringBuffer().append(ComponentSlot.getSimpleTypeName(this.getClass())).
                append(": ").
                append(this.delegate).toString();
    }
    public final Switchable getModel() {
        return this.delegate.getModel();
    }
    public final boolean isLocal() {
        return this.delegate.isLocal();
    }
    public final Selection getTarget() {
        return this.delegate.getTarget();
    }
    public final void setListener(final SessionHandler sessionHandler) {
        this.delegate.setListener(sessionHandler);
    }
    public final void refresh() {
        this.delegate.refresh();
    }
    public final void addListener(final Callback sessionListener) {
        this.delegate.addListener(sessionListener);
    }
    public final void removeListener(final Callback sessionListener) {
        this.delegate.removeListener(sessionListener);
    }
    public final void addAction(final Callback model) {
        this.delegate.addAction(model);
    }
    public final boolean isReady() {
        boolean result;
        // inactive is set once in the constructor from getDetail().isDisabled(), so a disabled
        // descriptor gives false here for the list's whole life, whatever the node's own isActive
        // reports.
        if (!this.inactive) {
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }
    public final boolean isActive() {
        return this.delegate.isActive();
    }
    public final boolean hasOutput() {
        return this.delegate.hasOutput();
    }
    public final RuleTreeNode getDelegate() {
        return this.delegate;
    }
    public final void setLabel(final String label) {
        this.delegate.setLabel(label);
    }
    public final String getDescription() {
        return this.descriptor.getName();
    }
    public final Object[] getChildren() {
        return new Object[] { this.delegate };
    }
    public final boolean isClosed() {
        return this.delegate.isClosed();
    }
    private final RuleTreeNode delegate;
    private final ColumnInfo descriptor;
    private boolean inactive;
}
