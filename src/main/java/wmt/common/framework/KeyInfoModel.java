package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

import unnamed.Owner;
import unnamed.SettingsModel;
import unnamed.Status;
import unnamed.TextFormatter;

/**
 * The KEY_INFO_MODEL model: the terminal's slots, from the capabilities read into the KEY_INFO
 * model, the unit detected in each (read by its SlotStateReader), and the names given to its
 * components (a component without one is named by the formatter).
 */
public final class KeyInfoModel extends ServiceComponentBase implements SlotModel, NameResolver {
    private final SettingsModel keyInfo;
    private final TextFormatter formatter;
    private final Map names = new HashMap();
    private final Map fitted = new HashMap();
    private PhysicalComponent controller;

    public KeyInfoModel(ServiceDescriptor descriptor, SettingsModel keyInfo, ServiceManager manager, TextFormatter formatter) {
        super(descriptor);
        this.keyInfo = keyInfo;
        this.formatter = formatter;
        addServiceDependencies(keyInfo);
        addMonitoredModel(keyInfo);
    }

    public PhysicalLocation[] getSlots() {
        return keyInfo.getDefinition().getSlots();
    }

    /** The unit detected in the slot; null for an empty slot, or before the slots are read. */
    public synchronized PhysicalComponent getSlotState(PhysicalLocation slot) {
        return (PhysicalComponent) fitted.get(slot);
    }

    /** The terminal's node controller card, in no slot and always fitted; null before the slots are read. */
    public synchronized PhysicalComponent getController() {
        return controller;
    }

    /** The module type detected in each slot, by slot number: a known type fits a unit there. */
    public void setSlotTypes(Map types, Owner connection) {
        PhysicalLocation[] slots = getSlots();
        synchronized (this) {
            controller = new PhysicalComponent2(ComponentType.NODE_CONTROLLER_CARD,
                formatter.format(ComponentType.NODE_CONTROLLER_CARD, ComponentContext.NODE_CONTROLLER), connection, PhysicalLocation.TERMINAL);
            fitted.clear();
            for (int i = 0; i < slots.length; i++) {
                Status type = (Status) types.get(Integer.valueOf(slots[i].getSlotNumber()));
                if (slots[i].getRole() == PortRole.PRIMARY && type != null && type.getComponentType() != ComponentType.NONE) {
                    fitted.put(slots[i], new PhysicalComponent2(type.getComponentType(),
                        formatter.format(type.getComponentType(), slots[i].getContext()), connection, slots[i]));
                }
            }
        }
        notifyModelChangeListeners();
    }

    /**
     * A context without a given name is named by the formatter after the unit fitted there; null
     * where no unit is known (the caller then names it itself).
     */
    public synchronized String getName(ComponentContext context) {
        String name = (String) names.get(context);
        if (name != null)
            return name;
        ComponentType type = ComponentType.NONE;
        for (java.util.Iterator i = fitted.keySet().iterator(); i.hasNext();) {
            PhysicalLocation slot = (PhysicalLocation) i.next();
            if (slot.getPath().equals(context.getPath()))
                type = ((PhysicalComponent) fitted.get(slot)).getType();
        }
        if (controller != null && ComponentContext.NODE_CONTROLLER.equals(context))
            type = controller.getType();
        return type == ComponentType.NONE ? null : formatter.format(type, context);
    }

    public void setName(ComponentContext context, String name) {
        synchronized (this) {
            names.put(context, name);
        }
        markModified(true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
