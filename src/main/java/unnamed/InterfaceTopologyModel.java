package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The INTERFACE_TOPOLOGY model: for each interface of the topology, the address of the neighbour
 * reached through it (read by its updater). It follows the interface and topology models.
 */
public final class InterfaceTopologyModel extends ServiceComponentBase implements ServiceStore {
    private final InterfaceSource interfaces;
    private final TopologyModel topology;
    private final Map neighbours = new HashMap();

    public InterfaceTopologyModel(InterfaceSource interfaces, TopologyModel topology, ServiceDescriptor descriptor) {
        super(descriptor);
        this.interfaces = interfaces;
        this.topology = topology;
        addServiceDependencies(interfaces);
        addServiceDependencies(topology);
        addMonitoredModel(interfaces);
        addMonitoredModel(topology);
    }

    public SortableEntry[] getNodes() {
        return interfaces.getInterfaces();
    }

    /** The node's own address, as the topology holds it. */
    public RemoteService getAddress(SortableEntry node) {
        return topology.getEntry(node);
    }

    /** The neighbour's address through the node; null when none was read. */
    public synchronized RemoteService getNeighbour(SortableEntry node) {
        return (RemoteService) neighbours.get(node);
    }

    final void setNeighbours(Map read) {
        synchronized (this) {
            if (neighbours.equals(read)) {
                return;
            }
            neighbours.clear();
            neighbours.putAll(read);
        }
        notifyModelChangeListeners();
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
