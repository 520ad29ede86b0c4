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

    protected final ValidatableModel find(ComponentKind kind, ColorKey key) {
        return getModelFor(kind, key);
    }

    protected final ValidatableModel lookup(ComponentKind kind, ColorKey key) {
        return getModelFor(kind, key);
    }

    protected final ValidatableModel getComponent(ComponentKind kind, ColorKey key) {
        return getModelFor(kind, key);
    }

    protected final ValidatableModel getLocalComponent(ComponentKind kind) {
        return getDefaultModel(kind);
    }

    protected final ValidatableModel lookupComponent(ComponentKind kind, ColorKey key) {
        return getModelFor(kind, key);
    }

    /** The default model of a kind; an OPTIONAL lookup gives null when there is none. */
    protected final ValidatableModel lookup(ComponentKind kind, LookupMode mode) {
        return getOwner().getModel(kind, ColorKey.DEFAULT, mode == LookupMode.REQUIRED);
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

    // The same collaborators under the other names the factories call them by.
    protected final Changeable getScheduler() {
        return getLocationSource();
    }

    protected final Changeable getSession() {
        return getLocationSource();
    }

    protected final Changeable getManager() {
        return getLocationSource();
    }

    protected final Changeable getRegistry() {
        return getLocationSource();
    }

    protected final Changeable getNotifier() {
        return getLocationSource();
    }

    protected final AddressBearing getTarget() {
        return getAddressSource();
    }

    protected final Owner getPoller() {
        return getPresentation();
    }

    protected final Owner getAgent() {
        return getPresentation();
    }

    protected final Owner getConfiguration() {
        return getPresentation();
    }

    protected final Owner getProviderItems() {
        return getPresentation();
    }

    protected final Changeable getAddressBearing() {
        return getLocationSource();
    }

    protected final ModelEntry getNetworkElement() {
        return getBus();
    }

    protected final ModelEntry getNodeSettings() {
        return getBus();
    }

    protected final ModelEntry getNode() {
        return getBus();
    }

    protected final ModelEntry getPlatform() {
        return getBus();
    }

    protected final ConfigurableComponent getDevice() {
        return getIdentitySource();
    }

    protected final ConfigurableComponent getManagedComponent() {
        return getIdentitySource();
    }

    protected final ConfigurableComponent getEquipment() {
        return getIdentitySource();
    }

    protected final ConfigurableComponent getComponent() {
        return getIdentitySource();
    }

    protected final Owner getServices() {
        return getConnection();
    }

    /** The protected component (primary and secondary) the models are built for. */
    protected final wmt.common.framework.NsmMarker getProtection() {
        return (wmt.common.framework.NsmMarker) getIdentitySource();
    }

    /** The data service the settings models read through. */
    protected final Owner getSettingsProvider() {
        return getConnection();
    }

    protected final ConfigurableComponent getEntry() {
        return getIdentitySource();
    }

    protected final ConfigurableComponent getSensor() {
        return getIdentitySource();
    }

    protected final ModelProvider getProvider() {
        return getOwner();
    }

    /** A new node for this factory's location and identity. */
    protected final HierarchyNode getRepository() {
        return createHierarchyNode();
    }

    /** A new scope over the data service and this factory's node. */
    protected final Scope getNetworkContext() {
        return createScope();
    }

    protected final Scope getContext() {
        return createScope();
    }

    protected final Scope getModelContext() {
        return createScope();
    }

    protected final ValidatableModel createInheritedComponent(ComponentKind kind, ServiceDescriptor descriptor) {
        return createComponent(kind, descriptor);
    }

    protected final ValidatableModel createDefault(ComponentKind kind, ServiceDescriptor descriptor) {
        return createComponent(kind, descriptor);
    }
}
