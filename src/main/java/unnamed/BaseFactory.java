package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * Base of the model factories: builds models by kind (the kinds a factory does not build fall back
 * to ComponentFactoryBase's) and looks up the models of other kinds that a new model needs, through
 * the owning ModelProvider.
 */
public abstract class BaseFactory extends ComponentFactoryBase {
    protected BaseFactory(ModelProvider owner, ModelEntry entry, AddressBearing address, Changeable location,
            ConfigurableComponent identity, ServiceManager services) {
        super(owner, entry, address, location, identity, services);
    }

    /** The default model of a kind. */
    protected final ValidatableModel getComponent(ComponentKind kind) {
        return getDefaultModel(kind);
    }

    protected final ValidatableModel find(ComponentKind kind) {
        return getDefaultModel(kind);
    }

    protected final ValidatableModel get(ComponentKind kind) {
        return getDefaultModel(kind);
    }

    protected final ValidatableModel lookup(ComponentKind kind) {
        return getDefaultModel(kind);
    }

    /** The model of a kind under the given key. */
    protected final ValidatableModel findComponent(ComponentKind kind, ColorKey key) {
        return getModelFor(kind, key);
    }

    protected final ValidatableModel lookup(ComponentKind kind, ColorKey key) {
        return getModelFor(kind, key);
    }

    // The collaborators under the names the factories use.
    protected final AddressBearing getAddress() {
        return getAddressSource();
    }

    protected final Changeable getChangeable() {
        return getLocationSource();
    }

    /** The data service the models read and write the terminal through. */
    protected final Owner getConnection() {
        return getPresentation();
    }

    /** The provider the models look up other models in. */
    protected final ModelProvider getAccessContext() {
        return getOwner();
    }

    protected final ValidatableModel createInheritedComponent(ComponentKind kind, ServiceDescriptor descriptor) {
        return createComponent(kind, descriptor);
    }

    protected final ValidatableModel createDefault(ComponentKind kind, ServiceDescriptor descriptor) {
        return createComponent(kind, descriptor);
    }
}
