package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * The terminal's provider for the flag operation: a component of that kind has no models of its
 * own, so every kind is built by the shared default.
 */
public final class TerminalFlagProvider extends BaseFactory {
    public TerminalFlagProvider(ModelProvider provider, ModelEntry entry, AddressBearing address, Changeable location,
                                ConfigurableComponent component, ServiceManager manager) {
        super(provider, entry, address, location, component, manager);
    }

    protected final ValidatableModel createModel(ComponentKind kind, ServiceDescriptor descriptor) {
        return createDefault(kind, descriptor);
    }
}
