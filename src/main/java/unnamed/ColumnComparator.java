/*
 * Orders Instance objects column by column: the configured columns are compared first, and then
 * each key the first instance reports, until some pair of values differs. The result is 0 only
 * when every compared value is equal.
 */
package unnamed;

import java.util.Comparator;

public final class ColumnComparator
implements Comparator {
    private final ColumnKey[] columns;

    /**
     * The array is stored as given, so its order is the order in which columns take priority.
     */
    public ColumnComparator(ColumnKey ... columnKeys) {
        this.columns = columnKeys;
    }

    private static int compareValues(Object object, Object other) {
        if (object instanceof Comparable) {
            // Values of different Comparable types make compareTo throw ClassCastException.
            return ((Comparable)object).compareTo(other);
        }
        // Non-comparable values are ordered by their hash codes. The first value
        // must not be null.
        return Integer.compare(object.hashCode(), other.hashCode());
    }

    @Override
    public final int compare(Object object, Object other) {
        int result;
        ColumnKey[] columnKeys;
        Instance instance = (Instance)object;
        Instance right = (Instance)other;
        Instance left = instance;
        ColumnComparator columnComparator = this;
        // Example: with columns [A, B], two instances that differ only in B are ordered by B,
        // because A gives 0 and the loop moves on.
        int count = (columnKeys = columnComparator.columns).length;
        int index = 0;
        while (index < count) {
            ColumnKey columnKey = columnKeys[index];
            if ((result = ColumnComparator.compareValues(left.getValue(columnKey), right.getValue(columnKey))) != 0) {
                return result;
            }
            ++index;
        }
        // Ties on the configured columns fall through to the first instance's own keys, so
        // instances equal on the chosen columns still get a stable order from their other values.
        count = (columnKeys = left.getKeys()).length;
        index = 0;
        while (index < count) {
            ColumnKey columnKey = columnKeys[index];
            if ((result = ColumnComparator.compareValues(left.getValue(columnKey), right.getValue(columnKey))) != 0) {
                return result;
            }
            ++index;
        }
        return 0;
    }
}
