/*
 * Combines the topology, a selection flag, an editable-item source and the port model into one
 * service component for the topology overview. The topology, selection and ports are registered as
 * dependencies and monitored, and any change in them is passed on as a change of this component.
 */
package wmt.common.components;

import unnamed.EditableItemSource;
import unnamed.IoPortModel;
import unnamed.SelectionPanel;
import unnamed.TopologyModel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The TOPOLOGY_OVERVIEW model: the topology with the selection flag and the channel settings; it
 * is read-only when the key info is.
 */
public final class TopologyOverviewPanel extends ServiceComponentBase {
    private final TopologyModel topology;
    /**
     * SelectionPanel here is the imported unnamed.SelectionPanel: a single-type import takes
     * precedence over the class of the same name in this package.
     */
    private final SelectionPanel selection;
    private final EditableItemSource items;
    private final IoPortModel ports;

    public TopologyOverviewPanel(ServiceDescriptor descriptor, TopologyModel topology, SelectionPanel selection,
                                 EditableItemSource items, IoPortModel ports) {
        super(descriptor);
        this.topology = topology;
        this.selection = selection;
        this.items = items;
        this.ports = ports;
        addServiceDependencies(topology);
        addServiceDependencies(selection);
        addServiceDependencies(ports);
        addMonitoredModel(topology);
        addMonitoredModel(selection);
        addMonitoredModel(ports);
    }

    public TopologyModel getTopology() {
        return topology;
    }

    public boolean isSelected() {
        return selection.isSelected();
    }

    public IoPortModel getPorts() {
        return ports;
    }

    /**
     * Asked of items on every call; items is neither a registered dependency nor a monitored
     * model.
     */
    public boolean isReadOnly() {
        return items.isReadOnly();
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
