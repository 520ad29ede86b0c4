package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

import unnamed.SettingsModel;
import unnamed.TextFormatter;

/**
 * The KEY_INFO_MODEL model: the terminal's slots, from the capabilities read into the KEY_INFO
 * model, and the names given to its components (a component without one is named by the
 * formatter).
 */
public final class KeyInfoModel extends ServiceComponentBase implements SlotModel, NameResolver {
    private final SettingsModel keyInfo;
    private final TextFormatter formatter;
    private final Map names = new HashMap();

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

    /** The key info tells which slots there are, not what is fitted: no slot holds a known card. */
    public PhysicalComponent getSlotState(PhysicalLocation slot) {
        return null;
    }

    public synchronized String getName(ComponentContext context) {
        String name = (String) names.get(context);
        return name != null ? name : formatter.format(ComponentType.NONE, context);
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
