package wmt.common.components;

import unnamed.ChannelModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;

/** The channel status service: ready with its channel model and dependent services, changed when the channels change. */
public final class ChannelStatusPanel extends ServiceComponentBase {
    public ChannelStatusPanel(ServiceDescriptor descriptor, ChannelModel channels, ComponentRegistry services,
                              ServiceManager manager) {
        super(descriptor);
        addServiceDependencies(channels);
        addServiceDependencies(services);
        addMonitoredModel(channels);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
