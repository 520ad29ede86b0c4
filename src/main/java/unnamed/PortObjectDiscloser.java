/*
 * Exposes the RSTP capability, Ethernet mode and channel signals models as one service component
 * that depends on all three and tells its own listeners whenever any of them changes.
 */
package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The PORT_DISCLOSER model: the port objects under RSTP, with the capability, the Ethernet mode
 * and the channel signals they are shown with.
 */
public final class PortObjectDiscloser extends ServiceComponentBase {
    private final RstpPortModel capability;
    private final CategoryBucketComponent mode;
    private final SignalSource signals;

    public PortObjectDiscloser(ServiceDescriptor descriptor, RstpPortModel capability, CategoryBucketComponent mode, SignalSource signals) {
        super(descriptor);
        this.capability = capability;
        this.mode = mode;
        this.signals = signals;
        addServiceDependencies(capability, false, true);
        addServiceDependencies(mode, false, true);
        addServiceDependencies(signals, false, true);
        // Monitoring routes each change of the three models to onMonitoredModelChange below.
        addMonitoredModel(capability, true);
        addMonitoredModel(mode, true);
        addMonitoredModel(signals, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        // The event is not inspected: a change in any of the models gives listeners the same plain
        // notification.
        notifyModelChangeListeners();
    }

    public RstpPortModel getCapability() {
        return capability;
    }

    public CategoryBucketComponent getMode() {
        return mode;
    }

    public SignalSource getSignals() {
        return signals;
    }
}
