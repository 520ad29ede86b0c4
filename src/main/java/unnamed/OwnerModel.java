package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ChannelizedComponent;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;

/**
 * The OWNER model: the terminal's fitted units, its node controller first, then one a slot of the
 * key info that holds a known component, as the unit status, owner state, helpdesk and dependent
 * service models read them.
 * It changes with the key info.
 */
public final class OwnerModel extends ServiceComponentBase implements ChannelizedComponent {
    private final KeyInfoModel slots;

    public OwnerModel(ServiceDescriptor descriptor, DeviceContext context, KeyInfoModel slots, KeyInfoModel names,
                      AddressBearing address, ModelProvider access, ServiceManager manager) {
        super(descriptor);
        this.slots = slots;
        addServiceDependencies(slots);
        addMonitoredModel(slots);
    }

    public PhysicalComponent[] getChannelPhysicalComponents() {
        PhysicalLocation[] locations = slots.getSlots();
        List fitted = new ArrayList();
        PhysicalComponent controller = slots.getController();
        if (controller != null) {
            fitted.add(controller);
        }
        for (int i = 0; i < locations.length; i++) {
            PhysicalComponent component = slots.getSlotState(locations[i]);
            if (component != null) {
                fitted.add(component);
            }
        }
        return (PhysicalComponent[]) fitted.toArray(new PhysicalComponent[fitted.size()]);
    }

    /** The units are physical: the owner holds no logical component. */
    public ConfigurableComponent[] getLogicalComponents() {
        return new ConfigurableComponent[0];
    }

    public int getChannelCount() {
        return getChannelPhysicalComponents().length;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
