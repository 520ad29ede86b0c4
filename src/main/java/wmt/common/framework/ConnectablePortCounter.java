package wmt.common.framework;

/**
 * The port offset of a connectable component's circuits of one connection type: a plain card's
 * ports are numbered from the start (a ring's are counted by RingPortCounter).
 */
final class ConnectablePortCounter implements Offsettable {

    private final LogicalConnectableComponent component;
    private final ConnectionType type;

    ConnectablePortCounter(LogicalConnectableComponent component, ConnectionType type) {
        this.component = component;
        this.type = type;
    }

    public int getOffset() {
        return 0;
    }
}
