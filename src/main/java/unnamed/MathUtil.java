/*
 * Squares a double for callers in this package: 3.0 gives 9.0.
 */
package unnamed;

final class MathUtil {
    private MathUtil() {
    }

    static double square(double value) {
        return value * value;
    }
}
