/*
 * Orders DecimalValue objects by their intValue.
 */
package unnamed;

import java.util.Comparator;

final class IntValueComparator
implements Comparator {
    IntValueComparator(Object owner) {
    }

    @Override
    public final int compare(Object object, Object otherObject) {
        DecimalValue decimalValue = (DecimalValue)object;
        DecimalValue other = (DecimalValue)otherObject;
        // Values that differ only in their fractional part compare as 0; for example, 2.7 and 2.3
        // both have intValue 2.
        if (decimalValue.equals(other)) {
            return 0;
        }
        if (decimalValue.intValue() > other.intValue()) {
            return 1;
        }
        if (decimalValue.intValue() < other.intValue()) {
            return -1;
        }
        return 0;
    }
}
