package unnamed;

import java.util.Comparator;

/**
 * Sorts decimal values by their int value. Values that are equal compare as 0.
 */
final class IntValueComparator
implements Comparator {
    IntValueComparator(Object owner) {
    }

    @Override
    public final int compare(Object object, Object object2) {
        DecimalValue decimalValue = (DecimalValue)object;
        DecimalValue decimalValue2 = (DecimalValue)object2;
        DecimalValue decimalValue3 = decimalValue;
        if (decimalValue.equals(decimalValue2)) {
            return 0;
        }
        if (decimalValue3.intValue() > decimalValue2.intValue()) {
            return 1;
        }
        if (decimalValue3.intValue() < decimalValue2.intValue()) {
            return -1;
        }
        return 0;
    }
}
