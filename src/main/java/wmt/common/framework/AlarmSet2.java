/*
 * Keeps ItemKey values in their natural sort order with no duplicates, and offers them as the
 * smallest item or as one newline-joined string of their values. Equality and hash code come from
 * the held set, so two instances with equal items are equal.
 */
package wmt.common.framework;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public final class AlarmSet2 {

    /**
     * Raw TreeSet with no comparator: items must be mutually comparable, and an item that compares
     * equal to one already held is not added.
     */
    private final SortedSet items;

    public AlarmSet2() {
        items = new TreeSet();
    }

    public AlarmSet2(final ItemKey initialItem) {
        this();
        add(initialItem);
    }

    public final void add(final ItemKey item) {
        items.add(item);
    }

    public final void addAll(final AlarmSet2 alarmSet) {
        for (final Iterator i = alarmSet.items.iterator(); i.hasNext();) {
            final ItemKey item = (ItemKey) i.next();
            add(item);
        }
    }

    public final boolean isEmpty() {
        return items.size() == 0;
    }

    public final ItemKey first() {
        // Throws NoSuchElementException on an empty set, so callers should test isEmpty first.
        return (ItemKey) items.first();
    }

    public final String joinLines() {
        final StringBuffer result = new StringBuffer();
        for (final Iterator i = items.iterator(); i.hasNext();) {
            // The separator is written only once something has been appended, so values A and B
            // give "A\nB" with no trailing newline, and an empty set gives "".
            if (result.length() > 0) {
                result.append("\n");
            }
            final ItemKey item = (ItemKey) i.next();
            result.append(item.getValue());
        }
        return result.toString();
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final AlarmSet2 that = (AlarmSet2) o;
        return items.equals(that.items);
    }

    public final int hashCode() {
        return items.hashCode();
    }
}
