package unnamed;

import wmt.common.components.RouteSelectionModel;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceDescriptor;

/**
 * The route (Ethernet mode) of an Ethernet module: its ports and channels (PortSet) and the mode
 * its port mode holds, which a selection writes back.
 */
public final class EthernetRouteModel extends ModelDependentService implements RouteSelectionModel {
    private final PortSet ports;
    private final Accessor route;
    private final ConfigurableComponent module;

    public EthernetRouteModel(ServiceDescriptor descriptor, Scope scope, ConfigurableComponent module) {
        super(descriptor, module);
        this.module = module;
        ports = PortSet.create(scope);
        route = EthernetTypes.forScope(scope);
        addValueSource(route);
    }

    public PortSet getRouteModel() {
        return ports;
    }

    public boolean isSelectable(SdhMode port) {
        return true;
    }

    /** A mode the port mode has a code for. */
    public boolean isSelectable(EthernetType item, SdhMode port) {
        return java.util.Arrays.asList(EthernetType.ALL).contains(item) || java.util.Arrays.asList(EthernetType.LAG_TYPES).contains(item);
    }

    /** The module's mode has been read. */
    public boolean isActive() {
        return route.hasValue();
    }

    public boolean isProtected() {
        return module instanceof NsmMarker && ((NsmMarker) module).isProtected();
    }

    public EthernetType getSelectedRoute() {
        return route.hasValue() ? (EthernetType) route.getValue() : null;
    }

    public void selectRoute(EthernetType item) {
        route.setValue(item);
    }
}
