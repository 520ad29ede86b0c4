package unnamed;

/**
 * Checks of a caller's arguments, and conditions made of values.
 */
public final class Conditions {
    private Conditions() {
    }

    /** Throws IllegalArgumentException unless the condition holds. */
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** True while either value is true. */
    public static Accessor combine(Accessor first, Accessor second) {
        return new CompositeValue(new Accessor[] {first, second}, new OrExpression(first, second));
    }
}
