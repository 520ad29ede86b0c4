package unnamed;

import java.awt.Dimension;

/**
 * Bounds arithmetic for chart axes and sizes. A value that is not a number (a plot without data)
 * leaves the other bound as it is.
 */
public final class Extents {

    private Extents() {
    }

    public static double min(double a, double b) {
        return Double.isNaN(b) ? a : Double.isNaN(a) ? b : Math.min(a, b);
    }

    public static double max(double a, double b) {
        return Double.isNaN(b) ? a : Double.isNaN(a) ? b : Math.max(a, b);
    }

    /**
     * Extends a value to reach another: the larger of the two (a series' peak, as the
     * IntegralCalculator folds it); a value that is not a number leaves the other as it is.
     */
    public static double extend(double a, double b) {
        return max(a, b);
    }

    /**
     * Adds a value to a running total: as with SumAggregator's null, a total that is not a number
     * yet gives the value itself, and a value that is not a number adds nothing.
     */
    public static double accumulate(double a, double b) {
        return Double.isNaN(b) ? a : Double.isNaN(a) ? b : a + b;
    }

    /** The smallest size holding both. */
    public static Dimension union(Dimension a, Dimension b) {
        return new Dimension(Math.max(a.width, b.width), Math.max(a.height, b.height));
    }

    /**
     * Rounds away from zero to 1, 2 or 5 times a power of ten, so axis bounds fall on round
     * values: 13 gives 20, -0.3 gives -0.5, 0 stays 0.
     */
    public static double roundToScale(double value) {
        if (value == 0 || Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        double size = Math.abs(value);
        double power = Math.pow(10, Math.floor(Math.log10(size)));
        double step = size / power;
        double nice = step <= 1 ? 1 : step <= 2 ? 2 : step <= 5 ? 5 : 10;
        return Math.copySign(nice * power, value);
    }
}
