package wmt.common.framework;

/**
 * A count of the connectable ports of a component.
 */
public interface ComponentValue {

    int getCount();

    /** Another name callers use for getCount. */
    default int getPortCount() {
        return getCount();
    }

    /** Another name callers use for getCount. */
    default int getConnectionSize() {
        return getCount();
    }

    /** The circuit's id: connectables with the same count carry the same circuits. */
    default int getId() {
        return getCount();
    }

    /** Another name callers use for getCount (ConnectionComparator orders components by it). */
    default int getIndex() {
        return getCount();
    }
}
