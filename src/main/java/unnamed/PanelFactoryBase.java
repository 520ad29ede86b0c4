package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * Base of the factories that build the panels of a component: gives the models a panel needs,
 * required or optional, its scope and the component it shows.
 */
public abstract class PanelFactoryBase extends ComponentFactoryBase
{
    public PanelFactoryBase(ModelProvider provider, ModelEntry entry, AddressBearing address, Changeable location,
                            ConfigurableComponent component, ServiceManager serviceManager)
    {
        super(provider, entry, address, location, component, serviceManager);
    }

    protected final ValidatableModel getRequiredModel(ComponentKind kind)
    {
        return getDefaultModel(kind);
    }

    /** The model of the kind under the key, or null when the component has none. */
    protected final ValidatableModel getOptionalModel(ComponentKind kind, ColorKey key)
    {
        return getOwner().getModel(kind, key, false);
    }

    protected final Scope getContext()
    {
        return createScope();
    }

    /** The component the panels show; a panel factory serves protected (paired) components. */
    protected final NsmMarker getRegistry()
    {
        return (NsmMarker) getIdentitySource();
    }
}
