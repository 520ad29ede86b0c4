/*
 * Orders Integers largest first by comparing the second argument to the first, so 5 sorts before
 * 3.
 */
package unnamed;

import java.util.Comparator;

final class ReverseIntegerComparator implements Comparator {
    ReverseIntegerComparator(PropertyKeys keys) {
    }

    public final int compare(Object o1, Object o2) {
        Integer first = (Integer)o1;
        return ((Integer)o2).compareTo(first);
    }
}
