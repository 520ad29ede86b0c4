package wmt.common.framework;

/**
 * The port offset of a connectable component's circuits of one connection type: a plain card's
 * ports are numbered from the start (a ring's are counted by RingPortCounter).
 */
final class ConnectablePortCounter implements Offsettable {

    ConnectablePortCounter(LogicalConnectableComponent component, ConnectionType type) {
    }

    public int getOffset() {
        return 0;
    }
}
