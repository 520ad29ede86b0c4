/*
 * Models a port whose rates, channels, roles and port types all come from a ContextHandle built
 * over the local ring module, which the constructor resolves and registers first. The handle's
 * current, last and first states give the endpoint, far-end and near-end rates that Connection
 * reads. Each channel is exposed through a new Connection backed by PortChannelStats. Opening
 * attaches the handle and closing detaches it, each before the superclass hook runs, and model
 * changes are passed on through fireChanged.
 */
package wmt.common.framework;

import java.util.Set;

import unnamed.ComponentKind;
import unnamed.EndDescription;
import unnamed.HandlerFactory;
import unnamed.ColorKey;
import unnamed.RingModule;

public class Port 
        extends LogicalComponent2
        implements ModelComponent, UpdateListener {
    final ContextHandle state;

    public Port(String portName, EndType endType, EndName endName,
                EndDescription endDescription, HandlerFactory handlerFactory) {
        this(portName, endType, new EndName[]{endName},
                endDescription, handlerFactory);
    }

    public Port(String portName, EndType endType, EndName[] endNames,
                EndDescription endDescription, HandlerFactory handlerFactory) {
        super(portName, endType, endNames,
                endDescription, handlerFactory);
        // The module is requested as required; the assert only checks for null when assertions are
        // enabled.
        RingModule ringModule = (RingModule) resolveComponent(ComponentKind.RING_MODULE,
                ColorKey.LOCAL, true);
        assert ringModule != null;
        registerModule(ringModule, true);
        state = new ContextHandle(this, ringModule);
    }

    public final TransmissionRate getEndpoint() {
        return state.getCurrentState();
    }

    public final TransmissionRate getFarEnd() {
        return state.getLastState();
    }

    public final TransmissionRate getNearEnd() {
        return state.getFirstState();
    }

    // Return a component that allows connection to single channel
    public final Connection connectableFor(Channel slot) {
        // Every call builds a new Connection, so callers compare results with Connection.equals
        // rather than identity.
        return new Connection(slot, this, new PortChannelStats(this, slot));
    }

    // Returns a list of components that allows connection to all channels
    public final Connection[] getConnectables() {
        Channel[] types = state.getChannels();
        Connection[] components = new Connection[types.length];
        for (int i = 0; i < components.length; i++) {
            components[i] = connectableFor(types[i]);
        }
        return components;
    }

    /**
     * Returns description that matches the port type
     */
    public String getDescription(Channel port) {
        // state is final but assigned at the end of the constructor, so a call made while the
        // superclass constructor runs sees null and uses the inherited description.
        if (state == null)
            return super.getDescription(port);
        else return state.getDescription();
    }

    public final ProtectionType[] getAllowedRoles() {
        return state.getItems();
    }

    public final Set getPortTypes() {
        return state.getKeys();
    }

    protected void onOpen() {
        state.attach();
        super.onOpen();
    }

    protected void onClose() {
        state.detach();
        super.onClose();
    }

    public void modelChanged(AttributedEvent event) {
        fireChanged();
    }

    public final void populateState(ComponentSink serialiser) {
        // Both results are discarded; the calls only run before the superclass serialises the
        // state.
        state.getCurrentState();
        connectableFor(Channel.MAIN).getCapacity();

        super.populateState(serialiser);
    }
}
