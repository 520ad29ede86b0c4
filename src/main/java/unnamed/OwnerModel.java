package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ChannelizedComponent;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.LogicalComponent;
import wmt.common.framework.LogicalConnectableComponent;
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
    private final AddressBearing address;
    private final ModelProvider access;
    /** unit -> its logical component, built once a unit */
    private final Map logical = new HashMap();

    public OwnerModel(ServiceDescriptor descriptor, DeviceContext context, KeyInfoModel slots, KeyInfoModel names,
                      AddressBearing address, ModelProvider access, ServiceManager manager) {
        super(descriptor);
        this.slots = slots;
        this.address = address;
        this.access = access;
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

    /**
     * One logical component a fitted unit, its models built for the unit's location by the factory
     * of its type (the engine's OperationFactory2), the terminal's models behind them, and scoped to
     * the unit's context: a card that carries connections is a LogicalConnectableComponent, a unit
     * without ports (the node controller) a LogicalComponent.
     */
    public ConfigurableComponent[] getLogicalComponents() {
        PhysicalComponent[] units = getChannelPhysicalComponents();
        DeviceAgent agent = (DeviceAgent) access.getModel(ComponentKind.DEVICE_AGENT, ColorKey.PRIMARY, true);
        ConfigurableComponent[] components = new ConfigurableComponent[units.length];
        synchronized (logical) {
            for (int i = 0; i < units.length; i++) {
                ConfigurableComponent component = (ConfigurableComponent) logical.get(units[i]);
                if (component == null) {
                    Scope scope = new Scope(agent.getOwner(), units[i].getPhysicalLocation().getContext());
                    component = units[i].getType() == ComponentType.NODE_CONTROLLER_CARD
                        ? new LogicalComponent(units[i].getDescription(), address, units[i], agent.getOperationFactory(), agent, scope)
                        : new LogicalConnectableComponent(units[i].getDescription(), address, units[i], agent.getOperationFactory(), agent, scope);
                    logical.put(units[i], component);
                }
                components[i] = component;
            }
        }
        return components;
    }

    public int getChannelCount() {
        return getChannelPhysicalComponents().length;
    }

    /**
     * The key info changes in the connection's reader; the owner's listeners (which build the
     * logical components and their value models) hear of it on the event thread, where the value
     * models are used.
     */
    protected void onMonitoredModelChange(AttributedEvent event) {
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            notifyModelChangeListeners();
        } else {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    notifyModelChangeListeners();
                }
            });
        }
    }
}
