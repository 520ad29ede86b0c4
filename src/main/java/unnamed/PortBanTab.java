package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The PORT_BAN model: the ports barred from RSTP, for a unit with the given RSTP capability.
 */
public final class PortBanTab extends ServiceComponentBase {
    private final RstpPortModel capability;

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
}
