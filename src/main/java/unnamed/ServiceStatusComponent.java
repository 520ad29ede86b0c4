/*
 * Service component that keeps a list of DAC settings items. On each state update it rebuilds a
 * map from backplane type to port limits for every item whose backplane is not none. It depends on
 * the editable item source given at construction, and its root is a view factory built around a
 * ModelEventForwarder for this component.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ModelEventForwarder;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;

public final class ServiceStatusComponent extends ServiceComponentBase implements ContextSource, ServiceInterface {
    private List items;
    private final Map map;
    private ViewFactory viewFactory;
    private final EditableItemSource source;
    private static boolean assertionsDisabled;
    private static Class ownClass;

    static {   Class cls = ServiceStatusComponent.ownClass;
        if (cls == null) {
            cls = new ServiceStatusComponent[0].getClass().getComponentType();
            ownClass = cls;
        }

        assertionsDisabled = !cls.desiredAssertionStatus();
    }

    public ServiceStatusComponent(ServiceDescriptor serviceDescriptor, EditableItemSource editableItemSource) {
        super(serviceDescriptor);
        this.viewFactory = new ViewFactory(new ModelEventForwarder(this));
        this.items = new ArrayList();
        this.map = new HashMap();
        ChannelLimits channelLimits = new ChannelLimits(0, 0);
        Preconditions.checkNoNulls(editableItemSource);
        this.source = editableItemSource;
        ServiceStatusComponent serviceStatusComponent = this;
        serviceStatusComponent.addServiceDependencies(serviceStatusComponent.source);
    }

    public final ConfigurableFactory getRoot() {
        return this.viewFactory;
    }

    public final List getChildList() {
        // Returns the live list, not a copy; updateState reads whatever callers put in it.
        return this.items;
    }

    protected final void updateState() {
        // The map is rebuilt from scratch, so entries for removed items do not linger.
        this.map.clear();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            DacSettings dacSettings;
            if (!(dacSettings = (DacSettings) iterator.next()).isBackplaneNone()) {
                LimitDescriptor portConfig = dacSettings.getPortConfig();
                SdhMode sdhMode = dacSettings.getBackplaneType();
                ServiceStatusComponent serviceStatusComponent = this;
                // With assertions on, two items with the same backplane type fail; with them off,
                // the later item's limits replace the earlier ones.
                if (!ServiceStatusComponent.assertionsDisabled && serviceStatusComponent.map.containsKey(sdhMode)) {
                    throw new AssertionError();
                }
                serviceStatusComponent.map.put(sdhMode, portConfig);
            }
        }
    }
}
