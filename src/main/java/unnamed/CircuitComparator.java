package unnamed;

import java.util.Comparator;

/**
 * Orders the circuits of the loopback table by name, ignoring case.
 */
final class CircuitComparator implements Comparator {
    CircuitComparator(CircuitLoopbackPanel owner) {
    }

    public final int compare(Object a, Object b) {
        return ((PortLink) a).getName().compareToIgnoreCase(((PortLink) b).getName());
    }
}
