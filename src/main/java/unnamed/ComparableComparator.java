/*
 * Shared, serializable comparator that orders objects by their own compareTo; the first argument
 * must be Comparable, or the cast throws ClassCastException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparableComparator implements Serializable, Comparator {
    private final static ComparableComparator instance = new ComparableComparator();

    public static ComparableComparator getInstance() {
        return instance;
    }

    public final int compare(Object o1, Object o2) {
        return ((Comparable)o1).compareTo(o2);
    }

    public final int hashCode() {
        return "StringIgnoreCaseComparator".hashCode();
    }

    public final boolean equals(Object o) {
        // Every instance of this exact class counts as equal, which agrees with the constant
        // hashCode.
        return this == o || o != null && o.getClass().equals(getClass());
    }
}
