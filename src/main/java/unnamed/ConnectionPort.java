package unnamed;

import java.util.Map;

import wmt.common.framework.ComponentType;
import wmt.common.framework.PortDirection;

/**
 * Describes one circuit port as an immutable value: its connectable, sub-connectable name, custom
 * name, id, pass-through flag and licensed bit rate. Ports come from the constructors or from
 * factories. makeDisplay looks a connectable up in a map of known ports and falls back to
 * makeUnknown, which falls back to the shared NONE sentinel. A second sentinel marks that no ports
 * are left. createBundleList joins the bindings of a scope with a display map cached per scope.
 */
public final class ConnectionPort implements Marker {
    public ConnectionPort(CircuitConnectable connectable, String subConnectableName, String customName, String id, boolean passthrough,
            Long licencedBps) {
        _connectable = connectable;
        _subConnectableName = subConnectableName;
        _customName = customName;
        _id = id;
        _passthrough = passthrough;
        // Only a PRIMARY connectable keeps a licensed rate; a null rate, or any other circuit
        // type, stores -1.
        if (_connectable.getCircuitType() == PortDirection.PRIMARY) {
            _licencedBps = licencedBps != null ? licencedBps.longValue() : -1L;
        } else {
            _licencedBps = -1L;
        }
    }

    public ConnectionPort(CircuitConnectable connectable, String subConnectableName, String customName, String id,
            Long licencedBps) {
        // Ports from this constructor are never pass-through.
        this(connectable, subConnectableName, customName, id, false, licencedBps);
    }

    public final String getCustomName() {
        return _customName;
    }

    public final String getId() {
        return _id;
    }

    public final CircuitConnectable getConnectable() {
        return _connectable;
    }

    public final boolean isConnected() {
        // Compares by reference with the NONE connectable, so both sentinels count as not
        // connected.
        return _connectable != CircuitConnectable.NONE;
    }

    public final boolean isNotConnected() {
        return !isConnected();
    }

    public final boolean equals(Object obj) {
        return ReflectionUtil.equalsByFields(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtil.hashCodeOf(this);
    }

    public static Accessor createDisplayMap(Scope scope) {
        // The cached provider, keyed by MAP_KEY, builds the display map for the scope.
        return INFO_MAP.create(scope);
    }

    public static ConnectionPort makeUnknown(CircuitConnectable connectable) {
        return makeUnknown(connectable, false);
    }

    public static ConnectionPort makeUnknown(CircuitConnectable connectable,
            boolean passThroughEnabled) {
        return makeUnknown(connectable, passThroughEnabled, "");
    }

    public static ConnectionPort makeUnknown(CircuitConnectable connectable,
            boolean passThroughEnabled, String id) {
        // NONE always maps to the shared sentinel; any other connectable gets a port named after
        // its port type, labelled with its context, and given the passed id.
        if (connectable == CircuitConnectable.NONE) {
            return makeNone(passThroughEnabled);
        } else {
            return new ConnectionPort(connectable, connectable.getName().getName(), connectable.getContextId().getLabel(),
                    id, PluginListPanel.valueOf(-1L));
        }
    }

    public static Accessor createBundleList(Scope scope) {
        Accessor bindings = BindingFactory2.bind(scope);
        Accessor displayMap = createDisplayMap(scope);
        // Both accessors are listed as inputs to the composite, which joins them through
        // PortInfoJoin.
        return new CompositeValue(new PortInfoJoin(bindings, displayMap), new Accessor[] {
                bindings, displayMap
        });
    }

    public static ConnectionPort makeDisplay(Map map, CircuitConnectable connectable) {
        return makeDisplay(map, connectable, null);
    }

    public static ConnectionPort makeDisplay(Map map, CircuitConnectable connectable,
            CircuitConnectable other) {
        // Defaults to ports being left and pass-through off.
        return makeDisplay(map, connectable, other, true, false);
    }

    /**
     * Order matters. NONE with portsLeft false gives the no-more-ports marker before any lookup. A
     * missing entry gives an unknown port. The same endpoint gives a pass-through copy.
     */
    public static ConnectionPort makeDisplay(Map map, CircuitConnectable connectable,
            CircuitConnectable other, boolean portsLeft, boolean passThroughEnabled) {
        // The lookup runs first, but its result is ignored when NONE meets portsLeft false. So
        // with a map holding an entry for NONE, makeDisplay(map, NONE, null, false, false) still
        // returns the no-more-ports marker.
        ConnectionPort port = (ConnectionPort)map.get(connectable);
        if (!portsLeft && connectable == CircuitConnectable.NONE) {
            return NONE_NO_MORE_PORTS;
        }
        if (port == null) {
            return makeUnknown(connectable, passThroughEnabled);
        }
        // When both sides share an endpoint, a pass-through copy is returned and the mapped port
        // stays unchanged.
        if (ChannelModel2.sameEndpoint(connectable, other)) {
            return port.passThrough();
        } else {
            return port;
        }
    }

    public final ConnectionPort passThrough() {
        // The constructor runs again, so the licensed-rate rule still applies to the copy.
        return new ConnectionPort(_connectable, _subConnectableName, _customName, _id,
                true, PluginListPanel.valueOf(_licencedBps));
    }

    public final String getName() {
        return _subConnectableName;
    }

    public final boolean isPassThrough() {
        return _passthrough;
    }

    public final ComponentType getModuleType() {
        return _connectable.getCategory();
    }

    public final boolean isNotConnectable() {
        // Reference test: only the no-more-ports sentinel is not connectable, even though NONE is
        // not connected either.
        return this == NONE_NO_MORE_PORTS;
    }

    public static ConnectionPort makeNone(boolean flag) {
        // Returns the shared NONE sentinel for either flag value.
        return NONE;
    }

    public final String getDisplayName() {
        PortType portType;
        // NONE and SIMPLE port types show only the id; other types add the name, so id 3 with name
        // A gives "3 A".
        if ((portType = getConnectable().getName()) == PortType.NONE
                || portType == PortType.SIMPLE) {
            return getId();
        }
        return (new StringBuffer()).append(getId()).append(" ").append(getName()).toString();
    }

    public final String toString() {
        return ReflectionUtil.toStringOf(this);
    }

    public final boolean isTerminal() {
        // Tolerates a null connectable, which gives false.
        return _connectable != null && _connectable.hasActiveContext();
    }

    private final CircuitConnectable _connectable;
    private final String _customName;
    private final String _id;
    private final String _subConnectableName;
    private final boolean _passthrough;
    private final long _licencedBps;
    private static final ConnectionPort NONE = new ConnectionPort(CircuitConnectable.NONE,
            "", "", "", PluginListPanel.valueOf(-1L));
    private static final ConnectionPort NONE_NO_MORE_PORTS = new ConnectionPort(CircuitConnectable.NONE,
            "No Available Ports", "", "", PluginListPanel.valueOf(-1L));
    private static final Monitor MAP_KEY = new Monitor();
    private static final CachedProvider INFO_MAP = new CachedProvider(new PortInfoSource(),
            MAP_KEY);

}
