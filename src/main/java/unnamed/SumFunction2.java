/*
 * Sums decimal arguments, and can also run the sum backwards by writing the first argument so that
 * the total matches a given value.
 */
package unnamed;

public final class SumFunction2 implements ArgumentProcessor, Evaluator {
    public final Object evaluate(Accessor[] arguments) {
        DecimalValue decimal = new DecimalValue(0.0);
        for (int index = 0; index < arguments.length; ++index) {
            decimal = decimal.add((DecimalValue) arguments[index].getValue());
        }
        return decimal;
    }

    public final void process(Object oldValue, Accessor[] arguments) {
        DecimalValue decimal = (DecimalValue) oldValue;
        if (arguments.length > 0) {
            DecimalValue othersSum = new DecimalValue(0.0);
            // The other arguments start at index 1: for a target of 10 with others of 3 and 4, the
            // first argument becomes 3. With no arguments, nothing is written.
            for (int index = 1; index < arguments.length; ++index) {
                othersSum = othersSum.add((DecimalValue) arguments[index].getValue());
            }
            arguments[0].setValue(decimal.subtract(othersSum));
        }
    }
}
