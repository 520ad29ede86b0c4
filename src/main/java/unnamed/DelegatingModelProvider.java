package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.Location;
import wmt.common.framework.LogicalEthernetHeadComponent;
import wmt.common.framework.LogicalLinkComponent;
import wmt.common.framework.ManagerConfig;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.ProtectedPairComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.ValidatableModel;

/**
 * The model pool of a logical component: a ModelRegistry whose local models the component's
 * OperationFactory2 builds for the pool's location, and whose other keys go to the alternate
 * providers. Change listeners of the pool hear of changes in any of its models.
 */
public final class DelegatingModelProvider implements ModelProvider {
    private final ModelRegistry registry;
    private final ModelProvider owner;
    private final List listeners = new ArrayList();
    private NodeWrapper location;
    private boolean disabled;
    /** For a unit's pool, the terminal's models it falls back to; null for other pools. */
    private ModelProvider unit;

    public DelegatingModelProvider(ModelProvider owner, AddressBearing address, OperationFactory2 factory,
            NodeWrapper location, ModelProvider alternate) {
        this.location = location;
        this.owner = owner;
        this.registry = new ModelRegistry(alternate);
        Changeable changeable = new Changeable() {
            public Location getLocation() {
                // the context of the pool's location (a unit's slot number), as its key names it
                return new Location(null, DelegatingModelProvider.this.location.getKey());
            }
        };
        // A unit's pool: its models are built by the factory of its type (OperationFactory2's
        // per-type choice); the terminal's and the protected components' by the terminal's.
        unit = owner instanceof ConfigurableComponent && !(owner instanceof NsmMarker) ? alternate : null;
        BaseModelProvider operations = unit == null ? null
                : factory.dispatchOperation(this, address, changeable, (ConfigurableComponent) owner, registry);
        if (operations == null) {
            unit = null;
            operations = factory.buildOperation(registry, address, changeable, registry);
        }
        registry.setModelBuilder(owner instanceof NsmMarker
                ? new ComponentOperations(operations, (NsmMarker) owner, registry) : operations);
        registry.setModelChangeListener(new UpdateListener() {
            public void modelChanged(AttributedEvent update) {
                Object[] copy;
                synchronized (listeners) {
                    copy = listeners.toArray();
                }
                for (int i = 0; i < copy.length; i++)
                    ((UpdateListener) copy[i]).modelChanged(update);
            }
        });
    }

    /**
     * Null once the pool is disabled. A unit's DEFAULT, PRIMARY, SECONDARY and ALARMS models are its own
     * when its factory builds them, else the terminal's; a unit's CONNECTION is the connection
     * model its factory builds (a data access card's TRIBUTARY, an auxiliary card's
     * ETHERNET_TRIBUTARY).
     */
    public ValidatableModel getModel(ComponentKind kind, ColorKey key, boolean required) {
        if (disabled) return null;
        // A module screen reads the selected module itself as its pool's CONFIGURATION (and COMPONENT).
        if ((kind == ComponentKind.CONFIGURATION || kind == ComponentKind.COMPONENT && (key == ColorKey.SECONDARY || key == ColorKey.DEFAULT))
                && owner instanceof ConfigurableComponent) return (ValidatableModel) owner;
        // The Ethernet status view asks the module's route selection in the TERTIARY slot: its primary unit's.
        if (kind == ComponentKind.ROUTE_SELECTION && key == ColorKey.TERTIARY) key = ColorKey.PRIMARY;
        // A module's history (History, Performance, in the `secondary` slot), alarms and alarm actions (Alarm
        // Actions' SERVICE and CHANNEL) are its unit's own: a protected component's are its primary unit's.
        if (key == ColorKey.secondary || key == ColorKey.ALARMS || owner != null && (kind == ComponentKind.SERVICE || kind == ComponentKind.CHANNEL)) {
            ValidatableModel own = registry.getModel(kind, unit != null ? ColorKey.LOCAL : ColorKey.PRIMARY, required);
            if (own != null) return own;
        }
        if (unit != null && (key == ColorKey.DEFAULT || key == ColorKey.PRIMARY || key == ColorKey.SECONDARY || key == ColorKey.ALARMS)) {
            ValidatableModel own = registry.getModel(kind, ColorKey.LOCAL, required);
            if (own == null && kind == ComponentKind.CONNECTION) {
                own = registry.getModel(ComponentKind.TRIBUTARY, ColorKey.LOCAL, required);
                if (own == null) own = registry.getModel(ComponentKind.ETHERNET_TRIBUTARY, ColorKey.LOCAL, required);
            }
            return own != null ? own : unit.getModel(kind, key, required);
        }
        // A link's own models (Plug-ins' link view) are its pool's.
        if (key == ColorKey.MODEL && (kind == ComponentKind.LINK_MODEL || kind == ComponentKind.COUPLER_LOSS_MODEL))
            return registry.getModel(kind, ColorKey.LOCAL, required);
        ValidatableModel model = registry.getModel(kind, key, required);
        // The Ethernet head's settings (Plug-ins' bridge port and VLAN views) and its history's periods (SHARED) are its card's: those the terminal has not.
        return model == null && (key == ColorKey.DEFAULT || key == ColorKey.MODEL || key == ColorKey.SHARED) && owner instanceof LogicalEthernetHeadComponent
                ? registry.getModel(kind, ColorKey.PRIMARY, required) : model;
    }

    public List getModels(int flags) {
        return registry.getModels(flags);
    }

    public void addAlternateModelProvider(ColorKey key, ModelProvider provider) {
        registry.addAlternateModelProvider(key, provider);
    }

    public void clearAlternateModelProviders() {
        registry.clearAlternateModelProviders();
    }

    /** A listener already there is not added again (the components' owner sets its listener again on each reload). */
    public void addModelChangeListener(UpdateListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void addListener(UpdateListener listener) {
        addModelChangeListener(listener);
    }

    public NodeWrapper getLocation() {
        return location;
    }

    public void setLocation(NodeWrapper location) {
        this.location = location;
    }

    /** Restarts the services of the pool's models. */
    public void reset() {
        registry.stop();
        registry.start();
    }

    /** Stops the pool's services; it gives no models afterwards. */
    public void disable() {
        disabled = true;
        registry.stop();
    }

    public ManagerConfig getState() {
        return registry.getPolicy();
    }

    /**
     * The builder of a logical component's pool: the factory's operation, and the component's own
     * link synchronizer (the model it asks for under its SELF colour).
     */
    private static final class ComponentOperations extends BaseModelProvider {
        private final BaseModelProvider operations;
        private final NsmMarker component;
        private final ServiceManager manager;

        ComponentOperations(BaseModelProvider operations, NsmMarker component, ServiceManager manager) {
            this.operations = operations;
            this.component = component;
            this.manager = manager;
        }

        public ValidatableModel createModel(ComponentKind kind) {
            if (component instanceof LogicalLinkComponent) {
                ValidatableModel own = LinkModelFactory.create(kind, new NamedTypeBinding(operations.describeKey(kind), manager),
                    (LogicalLinkComponent) component);
                if (own != null) return own;
            }
            return kind == ComponentKind.LINK_SYNCHRONIZER
                    ? new ProtectedPairComponent(new NamedTypeBinding(operations.describeKey(kind), manager), component)
                    : operations.createModel(kind);
        }

        protected ValidatableModel createModel(ComponentKind kind, ServiceDescriptor descriptor) {
            return operations.createModel(kind, descriptor);
        }
    }
}
