/*
 * Converter that multiplies a DecimalValue by a fixed factor in both directions, so with factor 2
 * a value of 3 becomes 6 in either method.
 */
package unnamed;

public final class ScalingConverter implements ValueConverter {
    private DecimalValue factor;

    public ScalingConverter(double factor) {
        this.factor = new DecimalValue(factor);
    }

    public final Object toNumber(Object object) {
        return ((DecimalValue) object).multiply(this.factor);
    }

    public final Object create(Object object) {
        return ((DecimalValue) object).multiply(this.factor);
    }
}
