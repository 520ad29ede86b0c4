/*
 * Service component that wraps one device model, which must not be null. It registers the model
 * both as a service dependency and as a monitored model. Any change in that model is answered by
 * notifying this component's own model-change listeners.
 */
package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceHost;

public final class MonitoredModelAdapter extends ServiceComponentBase implements ServiceHost
{
    private final DeviceInterface model;

    public MonitoredModelAdapter(DeviceInterface model, ServiceDescriptor serviceDescriptor)
    {
        super(serviceDescriptor);
        Preconditions.checkNoNulls(model);
        this.model = model;
        addServiceDependencies(this.model, true);
        addMonitoredModel(this.model);
    }

    protected final void onMonitoredModelChange(AttributedEvent monitoredModelEvent)
    {
        notifyModelChangeListeners();
    }
}
