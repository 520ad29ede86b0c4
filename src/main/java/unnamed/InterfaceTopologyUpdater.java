/*
 * Runs a terminal transaction that reads the remote IP address of each interface node, at the
 * node's 1-based position. It then stores the node-to-address map in the model and finishes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Reads the neighbour address of each interface of the INTERFACE_TOPOLOGY model (at its position). */
public final class InterfaceTopologyUpdater extends TerminalTransaction {
    private final InterfaceTopologyModel model;
    private SortableEntry[] nodes = new SortableEntry[0];

    public InterfaceTopologyUpdater(String name, wmt.common.framework.AddressBearing address,
                                    wmt.common.framework.Changeable location, InterfaceTopologyModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        // The nodes are kept so that replies can be matched to the same array position by
        // position.
        nodes = model.getNodes();
        // With no interfaces, the model gets an empty map and the transaction ends at once.
        if (nodes.length == 0) {
            model.setNeighbours(new HashMap());
            finish();
            return;
        }
        for (int i = 0; i < nodes.length; i++) {
            request.addEntry(new StringAttribute(getReadInterface(), Attributes2.REMOTE_IP_ADDRESS, i + 1));
        }
    }

    protected final void onObjectsAlt(Object[] values) {
        // A reply with the wrong count, or whose first value is not a StringAttribute, is ignored
        // without finishing.
        if (values.length != nodes.length || !(values[0] instanceof StringAttribute)) {
            return;
        }
        Map read = new HashMap();
        for (int i = 0; i < nodes.length; i++) {
            read.put(nodes[i], new RemoteService(((StringAttribute) values[i]).getValue()));
        }
        model.setNeighbours(read);
        finish();
    }
}
