package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The PORT_BAN model: the RSTP bridge settings of a unit with the given RSTP capability, its
 * bridge priority held as the index EthernetBridgeSettings reads and writes.
 */
public final class PortBanTab extends ServiceComponentBase implements IndexedSelector {
    private final RstpPortModel capability;
    private int index;

    public PortBanTab(ServiceDescriptor descriptor, RstpPortModel capability) {
        super(descriptor);
        this.capability = capability;
        addServiceDependencies(capability, false, true);
        addMonitoredModel(capability, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public RstpPortModel getCapability() {
        return capability;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        if (this.index != index) {
            this.index = index;
            markModified(true);
        }
    }
}
