package unnamed;

public final class SumFunction2 implements ArgumentProcessor, Evaluator {
    /**
     * Sums every argument value starting from 0.0, so no arguments give zero.
     */
    public final Object evaluate(Accessor[] arguments) {
        Accessor[] arguments2 = arguments;
        DecimalValue decimal = new DecimalValue(0.0);
        for (int index = 0; index < arguments2.length; ++index) {
            decimal = decimal.add((DecimalValue) arguments2[index].getValue());
        }
        return decimal;
    }

    /**
     * Reverse of evaluate: sets the first argument so that all arguments sum to the given value.
     * Example: value 10, others 3 and 4 sets the first to 3.
     */
    public final void process(Object oldValue, Accessor[] arguments) {
        DecimalValue decimal = (DecimalValue) oldValue;
        Accessor[] arguments2 = arguments;
        DecimalValue decimal2 = decimal;
        // With no arguments there is nothing to set, and the value is ignored.
        if (arguments2.length > 0) {
            DecimalValue decimal3 = new DecimalValue(0.0);
            for (int index = 1; index < arguments2.length; ++index) {
                decimal3 = decimal3.add((DecimalValue) arguments2[index].getValue());
            }
            arguments2[0].setValue(decimal2.subtract(decimal3));
        }
    }
}
