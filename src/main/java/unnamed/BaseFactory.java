package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * Base of the model factories: builds models by kind and looks up the models of other kinds that
 * a new model needs, through the owning ModelProvider.
 */
public abstract class BaseFactory extends BaseModelProvider {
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
}
