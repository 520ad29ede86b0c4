package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The CONTEXT_VIEW model: the factory's scope with its context provider, the location it is read
 * at and the text value it shows; it tells its listeners of the provider's changes.
 */
public final class ContextComponent extends ServiceComponentBase {
    private final Scope scope;
    private final ContextProvider provider;
    private final Changeable location;
    private final Accessor value;

    public ContextComponent(ServiceDescriptor descriptor, Scope scope, ContextProvider provider, Changeable location, Accessor value) {
        super(descriptor);
        Preconditions.checkNoNulls(scope, location, value);
        this.scope = scope;
        this.provider = provider;
        this.location = location;
        this.value = value;
        addServiceDependencies(provider, false, true);
        addMonitoredModel(provider, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public Scope getScope() {
        return scope;
    }

    public ContextProvider getProvider() {
        return provider;
    }

    public Changeable getLocation() {
        return location;
    }

    public Accessor getValue() {
        return value;
    }
}
