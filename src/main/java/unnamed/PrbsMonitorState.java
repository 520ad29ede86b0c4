/*
 * Runs the PRBS exchange for a managed node as a terminal transaction. A new or deleted object
 * adds a read of PRBS_STATE. Normal and update phases hand each transaction to a
 * TributaryLineCursor attached to the node, finishing once the cursor has nothing left. Each reply
 * is decoded into a NodeStateCode and applied to the node.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class PrbsMonitorState extends TerminalTransaction {
    private final ManagedNode node;
    private final TributaryLineCursor helper;

    public PrbsMonitorState(String name, AddressBearing addressBearing, Changeable changeable, ManagedNode managedNode) {
        super(name, addressBearing, changeable);
        this.helper = new TributaryLineCursor(this);
        Preconditions.checkNoNulls(managedNode);
        this.node = managedNode;
    }

    protected final void handleNew(Transaction transaction) {
        this.setMode(2);
        this.node.refresh();
        this.addReadInterface(transaction);
    }

    protected final void handleDelete(Transaction transaction) {
        this.addReadInterface(transaction);
    }

    private void addReadInterface(Transaction transaction) {
        transaction.addEntry(new IntegerValue(this.getReadInterface(), Attributes2.PRBS_STATE, 0));
    }

    protected final void handleNormal(Transaction transaction) {
        PrbsMonitorState prbsMonitorState;
        // The cursor is reset before being attached, so each normal pass starts with a fresh
        // cursor.
        this.helper.reset();
        (prbsMonitorState = this).node.attach(prbsMonitorState.helper);
        this.dispatch(transaction);
    }

    protected final void handleUpdate(Transaction transaction) {
        this.dispatch(transaction);
    }

    private void dispatch(Transaction transaction) {
        // When the cursor is exhausted, the transaction finishes without adding a request.
        if (!this.helper.hasNext()) {
            this.finish();
            return;
        }
        this.helper.appendRequest(transaction);
    }

    /** The PRBS state code of the line (from 0) the node holds. */
    final int getCode(int line) {
        return node.getAction(line).getCode();
    }

    protected final void onObjectsAlt(Object[] array) {
        ProtocolObject protocolObject;
        NodeStateCode action;
        VersionNumber instance = (protocolObject = (ProtocolObject)array[0]).getInstance();
        // The line number is the first part of the reply's instance.
        int n = instance.getPartValue(0);
        IntegerValue integerValue = (IntegerValue)array[0];
        try {
            action = NodeStateCode.fromValue(integerValue.getValue());
        }
        catch (IllegalArgumentException ex) {
            // An undecodable value becomes a default NodeStateCode, and a detail entry records the
            // raw value, so the node is still updated.
            action = new NodeStateCode();
            addDetail("PRBS state for tributary line " + n, "Unknown (" + integerValue.getValue() + ")", action.toString());
        }
        node.applyAction(action);
    }
}
