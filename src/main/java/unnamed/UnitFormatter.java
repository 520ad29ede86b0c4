/*
 * Formats numbers with a NumberFormat after dividing them by a fixed scale, optionally followed by
 * a unit.
 */
package unnamed;

import java.text.NumberFormat;

public final class UnitFormatter {
    private NumberFormat format;
    private final double scale;
    private final String unit;

    public UnitFormatter(NumberFormat format, String unit) {
        this(format, 1.0D, unit);
    }

    public UnitFormatter(NumberFormat format, double scale, String unit) {
        this.format = format;
        this.scale = scale;
        this.unit = unit;
    }

    public final String formatWithUnit(double value) {
        return format(value) + " " + this.unit;
    }

    public final String format(double value) {
        // NaN prints as "---", so formatWithUnit gives "--- " plus the unit; with scale 1000, 2500
        // is formatted as 2.5.
        return Double.isNaN(value) ? "---"
                : this.format.format(value / scale);
    }

    public final String getUnit() {
        return this.unit;
    }
}
