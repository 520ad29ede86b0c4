/*
 * An immutable int wrapper with value equality. hashCode is the int itself, so equal values hash
 * alike and work as map keys.
 */
package unnamed;

/** An immutable int value. */
public final class IntValue
{
    public static final IntValue ONE = new IntValue(1);
    public static final IntValue TWO = new IntValue(2);
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public final int intValue() {
        return value;
    }

    public final boolean equals(Object o) {
        return o instanceof IntValue && ((IntValue) o).value == value;
    }

    public final int hashCode() {
        return value;
    }

    public final String toString() {
        return String.valueOf(value);
    }
}
