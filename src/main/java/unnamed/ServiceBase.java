package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * Model provider of a component that has only the kinds every component has: the part info panel
 * and the default model.
 */
public abstract class ServiceBase extends ComponentFactoryBase
{
    public ServiceBase(ModelProvider provider, ModelEntry entry, AddressBearing address, Changeable location,
                       ConfigurableComponent component, ServiceManager serviceManager)
    {
        super(provider, entry, address, location, component, serviceManager);
    }

    protected ValidatableModel createModel(ComponentKind kind, ServiceDescriptor descriptor)
    {
        return createComponent(kind, descriptor);
    }
}
