/*
 * A reversible scaling step. operate divides the source's decimal value by the factor at the given
 * precision, and inverse multiplies a total by the factor and writes the product back to the
 * source.
 */
package unnamed;

final class ScaledOperation implements Operation {
    ScaledOperation(Accessor source, DecimalValue factor, int precision) {
        this.source = source;
        this.factor = factor;
        this.precision = precision;
    }

    public final OutputTarget[] getOperands() {
        return new OutputTarget[]{
                source
        };
    }

    public final void inverse(Object o) {
        DecimalValue total = (DecimalValue) o;
        // The source holds the unscaled value, so the total is scaled back up before it is stored.
        source.setValue(total.multiply(factor));
    }

    public final Object operate() {
        ScaledOperation self = this;
        DecimalValue total = (DecimalValue) source.getValue();
        // The source is read on every call and nothing is cached, so the result tracks the current
        // source value.
        return total.divide(self.factor, self.precision, 4);
    }

    private Accessor     source;
    private DecimalValue factor;
    private int          precision;
}
