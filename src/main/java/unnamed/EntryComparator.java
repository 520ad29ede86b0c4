package unnamed;

import java.util.Comparator;

import wmt.common.framework.NodeWrapper;

/**
 * Orders link entries by source name, then destination name, then key. Both arguments must be
 * ProtectionEntry, or the casts throw ClassCastException.
 */
final class EntryComparator implements Comparator {

    private EntryComparator(byte unused) {
    }

    /** Compares two elements by name. */
    private static int compareNames(NodeWrapper first, NodeWrapper second) {
        // String.compareTo is case-sensitive and throws NullPointerException if either name is
        // null.
        return first.getName().compareTo(second.getName());
    }

    public final int compare(Object first, Object second) {
        ProtectionEntry entry = (ProtectionEntry) first;
        ProtectionEntry other = (ProtectionEntry) second;
        ProtectionEntry current = entry;
        EntryComparator comparator = this;
        int bySource;
        if ((bySource = compareNames(current.getSource(), other.getSource())) != 0) {
            return bySource;
        }

        int byDestination;
        if ((byDestination = compareNames(current.getDestination(), other.getDestination())) != 0) {
            return byDestination;
        }

        int byDestinationAgain;
        if ((byDestinationAgain = compareNames(current.getDestination(), other.getDestination())) != 0) {
            return byDestinationAgain;
        }

        return current.getKey().compareTo(other.getKey());
    }

    EntryComparator() {
        this((byte) 0);
    }
}
