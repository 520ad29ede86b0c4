/*
 * Combines the ports' graph data, their sensor-data entries and the port table into one service
 * component. Each of the three is registered as both a dependency and a monitored model, with the
 * same flags. Any change in one of them reaches this component's listeners as a change of the
 * whole, and the event itself is not inspected.
 */
package wmt.common.components;

import unnamed.ChannelHolder;
import unnamed.PortTableModel2;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.EntryProvider;

/**
 * The PORT_GRAPH model: the graph data of the ports with their sensor data and the port table.
 */
public final class PortGraphComponent extends ServiceComponentBase {
    private final ChannelHolder graphData;
    private final EntryProvider sensorData;
    private final PortTableModel2 portTable;

    public PortGraphComponent(ServiceDescriptor descriptor, ChannelHolder graphData, EntryProvider sensorData, PortTableModel2 portTable) {
        super(descriptor);
        this.graphData = graphData;
        this.sensorData = sensorData;
        this.portTable = portTable;
        // These use the same (false, true) dependency flags and true monitor flag as the port
        // details and port summary components.
        addServiceDependencies(graphData, false, true);
        addServiceDependencies(sensorData, false, true);
        addServiceDependencies(portTable, false, true);
        addMonitoredModel(graphData, true);
        addMonitoredModel(sensorData, true);
        addMonitoredModel(portTable, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public ChannelHolder getGraphData() {
        return graphData;
    }

    public EntryProvider getSensorData() {
        return sensorData;
    }

    public PortTableModel2 getPortTable() {
        return portTable;
    }
}
