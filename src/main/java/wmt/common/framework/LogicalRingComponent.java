package wmt.common.framework;

import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.Settings;
import unnamed.ValueContext;

public final class LogicalRingComponent extends AbstractLogicalProtectedComponent implements RingConfigurable {

    RingPortCounter _ringDelegate;

    public LogicalRingComponent(String _class, AddressBearing componentAddress, OperationFactory2 operationFactory,
            ModelProvider controllerModel, Scope componentManager) {
        super(_class, componentAddress, operationFactory, controllerModel, componentManager);
        // _ringDelegate is assigned only after the superclass constructor returns.
        _ringDelegate = new RingPortCounter(new ServiceNodeInfo(this));
    }

    /**
     * Sets the secondary controller
     *
     * @param hostLocation the location of the secondary controller
     * @param host the secondary controller
     */
    public final void setSecondary(NodeWrapper hostLocation, CompositeComponent host) {
        super.setSecondary(hostLocation, host);
        // The delegate is refreshed after the secondary changes, so channel data follows the new
        // host.
        _ringDelegate.initialize();
    }

    public final ComponentValue getCircuitConnectable(ConnectionType portType) {
        // A fresh Connectable with a ring port counter is built on every call.
        return new Connectable(portType, this, new RingPortCounter(this, portType));
    }

    public final ComponentType getType() {
        return ComponentType.RING;
    }

    public final int getTotalChannelCount() {
        // Always two channels, regardless of configuration.
        return 2;
    }

    public final ValueContext getChannelInterfaceType(int channel) {
        return _ringDelegate.getValueContext(channel);
    }

    public final String getChannelName(int channel) {
        return _ringDelegate.getNmsLabel(channel);
    }

    /**
     * Process updates from the monitored (Ring) model.
     *
     * @param event The update event.
     */
    protected final void onMonitoredModelChange(AttributedEvent event) {
        // Every monitored change is forwarded without inspecting the event.
        notifyModelChangeListeners();
    }

    /**
     * @return the description of an unknown ring
     */
    protected final String getUnknownUnprotectedDescription() {
        // This case is not expected for a ring. With assertions off it returns the same text as
        // the protected case.
        assert false;
        return "Unknown Ring";
    }

    /**
     * @return the description of an unknown ring
     */
    protected final String getUnknownProtectedDescription() {
        return "Unknown Ring";
    }

    public final Settings getRingConfiguration() {
        return _ringDelegate.getSettings();
    }

}
