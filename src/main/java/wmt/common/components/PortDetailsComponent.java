/*
 * Bundles a port table, an Ethernet mode bucket, a circuit source and a graph-data holder into one
 * service component. Each of the four is registered both as a service dependency and as a
 * monitored model, with the same flags. Every monitored change is relayed unchanged to this
 * component's listeners, so a single listener here hears changes from all four. The getters return
 * the held objects themselves.
 */
package wmt.common.components;

import unnamed.CategoryEditableBucket;
import unnamed.ChannelHolder;
import unnamed.CircuitSource;
import unnamed.PortTableModel2;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The PORT_DETAILS model: the port table with the Ethernet mode, the circuits and the graph
 * data of the ports; a change in any of them is a change of the details.
 */
public final class PortDetailsComponent extends ServiceComponentBase {
    private final PortTableModel2 portTable;
    private final CategoryEditableBucket mode;
    private final CircuitSource circuits;
    private final ChannelHolder graphData;

    public PortDetailsComponent(ServiceDescriptor descriptor, PortTableModel2 portTable, CategoryEditableBucket mode, CircuitSource circuits, ChannelHolder graphData) {
        super(descriptor);
        this.portTable = portTable;
        this.mode = mode;
        this.circuits = circuits;
        this.graphData = graphData;
        // All four dependencies pass (false, true) and all four monitors pass true; the meaning of
        // these flags is set in ServiceComponentBase, so a source added later should use the same
        // pair to behave the same way.
        addServiceDependencies(portTable, false, true);
        addServiceDependencies(mode, false, true);
        addServiceDependencies(circuits, false, true);
        addServiceDependencies(graphData, false, true);
        addMonitoredModel(portTable, true);
        addMonitoredModel(mode, true);
        addMonitoredModel(circuits, true);
        addMonitoredModel(graphData, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public PortTableModel2 getPortTable() {
        return portTable;
    }

    public CategoryEditableBucket getMode() {
        return mode;
    }

    public CircuitSource getCircuits() {
        return circuits;
    }

    public ChannelHolder getGraphData() {
        return graphData;
    }
}
