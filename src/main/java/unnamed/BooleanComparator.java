/*
 * Orders Boolean values so that false sorts before true, and equal values compare as zero.
 */
package unnamed;

import java.util.Comparator;

final class BooleanComparator implements Comparator {
    BooleanComparator(TableColumnDefinition definition) {
    }

    public final int compare(Object first, Object second) {
        Boolean left = (Boolean) first;
        Boolean right = (Boolean) second;
        if (left.equals(right)) {
            return 0;
        } else {
            // The values differ here, so a true left value means left is the greater one.
            return left.booleanValue() ? 1 : -1;
        }
    }
}
