/*
 * Wraps a Double as a Number; the owner argument is not stored.
 */
package unnamed;

import java.text.DecimalFormat;

final class DecimalNumber extends Number {

    private Double value;

    DecimalNumber(NumericManagedObject owner, Double value) {
        super();
        this.value = value;
    }

    public final double doubleValue() {
        // Unboxes, so a null value throws NullPointerException here and in the other accessors.
        return value;
    }

    public final float floatValue() {
        return value.floatValue();
    }

    public final int intValue() {
        return value.intValue();
    }

    public final long longValue() {
        return value.longValue();
    }

    public final byte byteValue() {
        return super.byteValue();
    }

    public final String toString() {
        // Formats the float, not the double, with a default-locale DecimalFormat: 1234.5678 prints
        // as "1,234.568" in an English locale.
        return new DecimalFormat().format(floatValue());
    }
}
