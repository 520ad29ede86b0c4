package wmt.common.framework;

/**
 * The port count of a connectable component's circuits of one connection type: the size its
 * CONNECTION model reports for that type (a ring's are counted by RingPortCounter).
 */
final class ConnectablePortCounter implements Offsettable {

    private final LogicalConnectableComponent component;
    private final ConnectionType type;

    ConnectablePortCounter(LogicalConnectableComponent component, ConnectionType type) {
        this.component = component;
        this.type = type;
    }

    public int getOffset() {
        return component._connectableComponentImpl.getSizeFor(type);
    }
}
