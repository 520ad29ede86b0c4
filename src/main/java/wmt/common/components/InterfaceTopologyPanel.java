/*
 * Offers an interface topology model together with a read-only flag taken from an
 * EditableItemSource. Only the topology is registered as a dependency and monitored, so its
 * changes reach this model's listeners, while the item source is only asked when needed.
 */
package wmt.common.components;

import unnamed.EditableItemSource;
import unnamed.InterfaceTopologyModel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/** The INTERFACE_TOPOLOGY_PANEL model: the interface topology, read-only when the key info is. */
public final class InterfaceTopologyPanel extends ServiceComponentBase {
    private final InterfaceTopologyModel topology;
    private final EditableItemSource items;

    public InterfaceTopologyPanel(ServiceDescriptor descriptor, InterfaceTopologyModel topology, EditableItemSource items) {
        super(descriptor);
        this.topology = topology;
        this.items = items;
        addServiceDependencies(topology);
        addMonitoredModel(topology);
    }

    public InterfaceTopologyModel getTopology() {
        return topology;
    }

    public boolean isReadOnly() {
        // The flag is asked from the item source on each call rather than stored.
        return items.isReadOnly();
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
