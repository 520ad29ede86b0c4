/*
 * Sorts Integers in descending order: compare(3, 5) returns 5.compareTo(3), a positive value, so 5
 * comes first.
 */
package unnamed;

import java.util.Comparator;

final class ReverseIntegerComparator2
    implements Comparator
{

    ReverseIntegerComparator2(ObjectDefinitions definitions)
    {
    }

    public final int compare(Object o1, Object o2)
    {
        Integer first = (Integer)o1;
        Integer second = (Integer)o2;
        return second.compareTo(first);
    }
}
