package wmt.common.framework;

import java.util.Set;

import unnamed.ColorKey;
import unnamed.ConnectionDescriptor;
import unnamed.ModelProvider;
import unnamed.ComponentKind;
import unnamed.OperationFactory2;
import unnamed.Scope;

/**
 * Takes its connection types, description, protection types and profiles from the CONNECTION model
 * through ConnectableComponentImpl.
 */
public class LogicalConnectableComponent extends LogicalComponent implements UpdateListener, CompositeComponent {

    final ConnectableComponentImpl _connectableComponentImpl;

    /**
     * Constructs the environment for the component. The address is its access address.
     * Its model dependencies are initialized.
     * @param name the component name
     * @param address the address
     * @param serviceHost the service host
     * @param factory the service factory
     * @param parent the parent model
     * @param serviceManager the service manager
     */
    public LogicalConnectableComponent(String name, AddressBearing address, PhysicalComponent serviceHost,
            OperationFactory2 factory, ModelProvider parent, Scope serviceManager) {
        // A single host is wrapped in a one-element array.
        this(name, address, new PhysicalComponent[] { serviceHost }, factory, parent, serviceManager);
    }

    /**
     * Constructs the environment for the component. The address is its access address.
     * Its model dependencies are initialized.
     * @param name the component name
     * @param address the address
     * @param serviceHosts the service hosts
     * @param factory the service factory
     * @param parent the parent model
     * @param serviceManager the service manager
     */
    public LogicalConnectableComponent(String name, AddressBearing address, PhysicalComponent[] serviceHosts,
            OperationFactory2 factory, ModelProvider parent, Scope serviceManager) {
        super(name, address, serviceHosts, factory, parent, serviceManager);

        ConnectionDescriptor model;
        model = (ConnectionDescriptor) getModel(ComponentKind.CONNECTION, ColorKey.DEFAULT, true);
        // Checked only when assertions are enabled.
        assert (model != null);

        // Dependencies on the model are registered before the delegate that reads it is built.
        addServiceDependencies(model, true);

        _connectableComponentImpl = new ConnectableComponentImpl(this, model);

    }

    public final SdhMode getConnectionType() {
        return _connectableComponentImpl.getConnectionType();
    }

    public final SdhMode getWaysideConnectionType() {
        return _connectableComponentImpl.getWaysideConnectionType();
    }

    public final ComponentValue getCircuitConnectable(ConnectionType portType) {
        // Returns a fresh Connectable and counter on every call. Those objects compare by location
        // and side, not by identity.
        return new Connectable(portType, this, new ConnectablePortCounter(this, portType));
    }

    public String getDescription(ConnectionType port) {
        // The final field is null only while the constructor is still running, for instance if a
        // superclass constructor calls this method.
        if (_connectableComponentImpl == null) { return super.getDescription(port); }
        return _connectableComponentImpl.getDescription();
    }

    public final ProtectionType[] getPossibleProtectionTypes() {
        return _connectableComponentImpl.getPossibleProtectionTypes();
    }

    public final Set getCompatibleProfiles() {
        return _connectableComponentImpl.getCompatibleProfiles();
    }

    /**
     * Adds model change listeners prior to calling superclass
     */
    protected void onPrepareService() {
        // Listeners are attached before the superclass prepares the service.
        _connectableComponentImpl.addModelListeners();
        super.onPrepareService();
    }

    /**
     * Removes model change listeners prior to calling superclass
     */
    protected void onCancelService() {
        // Listeners are detached before the superclass cancels the service.
        _connectableComponentImpl.removeModelListeners();
        super.onCancelService();
    }

    public void modelChanged(AttributedEvent mce) {
        // Any model change becomes a plain notification. The event itself is not passed on.
        notifyModelChangeListeners();
    }

}
