/*
 * Wraps one managed element as a node whose value is edited locally and written back through
 * sessions. A SelectionState holds the local value and the selection, and most reads, such as
 * getValue, isModified, hasOutput and getTarget, pass straight to it. An ItemCollection built over
 * the element holds the callbacks added through addListener and addAction. apply opens a session
 * from the protocol context, hands it the pending value through setListener and then opens it.
 * refresh resets the selection to its current value and opens a session that carries that value
 * with a RepeatRunAction callback. applyResult and applySelection let helper classes push values
 * back in.
 */
package unnamed;

import java.util.HashSet;

public final class CircuitNode implements Accessor, Describable, PublisherTarget {
    private final ManagedElement source;
    private final ProtocolContext sourceKind;
    final ItemCollection children;
    /**
     * Built with a RunAction that is bound to this node.
     */
    final SelectionState selection = new SelectionState(new RunAction(this));
    /**
     * Attribute keys filled in by the static block: the circuit name, type, state and id.
     */
    static HashSet supportedTypes;
    /**
     * True when assertions are disabled for this class; refresh then skips its busy check.
     */
    private static boolean assertionsDisabled;
    private static Class ownerClass;

    public CircuitNode(ManagedElement source, ActionProcessor processor, ProtocolContext sourceKind) {
        this.sourceKind = sourceKind;
        this.source = source;
        this.children = new ItemCollection(new AggregateFactory(source, new ScalarRadioListener(this), processor));
    }

    public final boolean isLocal() {
        return selection.isModified();
    }

    public final Selection getTarget() {
        return selection.getSelection();
    }

    public final void clear() {
        selection.clear();
    }

    public final void setListener(SessionHandler handler) {
        // Only a modified selection goes to the session; otherwise the handler is not called at
        // all. The ModelCommitAction receives the same value object that is handed over.
        if (selection.isModified()) {
            Object o = selection.getValue();
            handler.handle(source, o, new ModelCommitAction(this, o));
        }
    }

    public final void revert() {
        selection.revert();
    }

    public final Switchable getModel() {
        return children.getOwner();
    }

    public final void reset(Object value) {
        selection.reset(value);
    }

    public final Object getSelected() {
        return selection.getSelected();
    }

    public final ManagedElement getSource() {
        return source;
    }

    public final Object getValue() {
        return selection.getValue();
    }

    public final boolean setValue(Object value) {
        return selection.setValue(value);
    }

    public final void addListener(Callback callback) {
        children.add(callback);
    }

    public final void removeListener(Callback callback) {
        children.remove(callback);
    }

    public final void addAction(Callback callback) {
        children.setCurrent(callback);
    }

    public final boolean isReady() {
        // Ready exactly when the element's status is not busy.
        if (!source.getStatus().isBusy()) {
            return true;
        }
        return false;
    }

    public final boolean isActive() {
        return children.hasItems();
    }

    public final boolean hasOutput() {
        return selection.hasValue();
    }

    public final String toString() {
        // Builds the class name, a colon, the element's identity name, a space and the children
        // collection's text, for example "unnamed.CircuitNode: <name> <children>".
        StringBuffer buffer = (new StringBuffer()).append(getClass().getName()).append(": ");
        ManagedElement item = source;
        return buffer.append(item.getIdentity().getName()).append(" ").append(children).toString();
    }

    public final void refresh() {
        // With assertions on, refresh requires the element to be busy and throws AssertionError
        // otherwise; with them off it always proceeds.
        if (assertionsDisabled || source.getStatus().isBusy()) {
            Object obj = selection.getValue();
            selection.reset(obj);
            ReleaseAction countingcallback = new ReleaseAction(this);
            SessionHandler iterationhandler = sourceKind.createSession(countingcallback);
            // The session gets the value as it stands after the reset; handle must run before
            // open, the same order apply uses.
            iterationhandler.handle(source, selection.getValue(), new RepeatRunAction(this));
            iterationhandler.open();
            return;
        }
        else {
            throw new AssertionError();
        }
    }

    public final void setLabel(String s) {
    }

    /** The terminal's value has been read. */
    final void applyResult(Object value) {
        selection.reset(value);
    }

    public final boolean isModified() {
        return selection.isModified();
    }

    /** The terminal's value, whatever is pending. */
    public final Object getOriginalValue() {
        return selection.getSelected();
    }

    /** Writes the pending value to the terminal. */
    public final void apply() {
        // The ReleaseAction is bound to this node. setListener runs before open, so any pending
        // value is registered before the session opens.
        SessionHandler session = sourceKind.createSession(new ReleaseAction(this));
        setListener(session);
        session.open();
    }

    public final String getDescription() {
        return source.toString();
    }

    public final Object[] getChildren() {
        return null;
    }

    public final boolean isClosed() {
        return source.isClosed();
    }

    // Drops the pending value and applies the given selection; used by the node's helper classes.
    static void applySelection(CircuitNode node, Selection value) {
        node.reset(null);
        node.selection.setSelection(value);
    }

    static {
        Class nodeClass;
        // ownerClass is filled lazily with CircuitNode's own class, taken from the component type
        // of an empty CircuitNode array.
        if ((nodeClass = ownerClass) == null) {
            nodeClass = (ownerClass = new CircuitNode[0].getClass().getComponentType());
        }
        assertionsDisabled = !nodeClass.desiredAssertionStatus();
        supportedTypes = new HashSet();
        supportedTypes.add(Attributes2.CIRCUIT_NAME);
        supportedTypes.add(Attributes2.CIRCUIT_TYPE);
        supportedTypes.add(Attributes2.CIRCUIT_STATE);
        supportedTypes.add(Attributes2.CIRCUIT_ID);
    }
}
