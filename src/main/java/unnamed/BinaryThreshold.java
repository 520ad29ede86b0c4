/*
 * Maps integers to booleans and back using a "true" value and a "false" value. The converter entry
 * points toNumber and create cast their arguments and delegate to select and evaluate.
 */
package unnamed;

/**
 * A converter/evaluator which switches values based on boolean evaluation.
 */
public final class BinaryThreshold implements ValueConverter {
    private final DecimalValue matchValue;
    private final DecimalValue excludeValue;

    /**
     * This public path always supplies both values, so select never throws for instances built
     * here.
     */
    public BinaryThreshold(final int trueVal, final int falseVal) {
        this(new DecimalValue(trueVal), new DecimalValue(falseVal));
    }

    private BinaryThreshold(final DecimalValue trueVal, final DecimalValue falseVal) {
        // Only one of the two values has to be non-null, which is why evaluate and select each
        // guard against nulls.
        assert(trueVal != null || falseVal != null);

        matchValue = trueVal;
        excludeValue = falseVal;
    }

    /**
     * Evaluates a number to a boolean.
     */
    public final Boolean evaluate(final DecimalValue value) {
        final int i = value.intValue();

        // matchValue takes precedence. With (1, 0), evaluate(1) is true and evaluate(5) is false,
        // because only 1 matches.
        if (matchValue != null) {
            return BooleanExpression.toBoolean(matchValue.intValue() == i);
        } else if (excludeValue != null) {
            // This branch is reached only when matchValue is null; it then answers true for any
            // number except excludeValue.
            return BooleanExpression.toBoolean(excludeValue.intValue() != i);
        }
        return null;
    }

    /**
     * Converts a booleanOutcome to a number.
     */
    public final DecimalValue select(final Boolean booleanOutcome) {
        // Both values are needed to turn a boolean back into a number.
        if (matchValue == null || excludeValue == null) {
            throw new UnsupportedOperationException();
        }
        if (booleanOutcome.booleanValue()) {
            return matchValue;
        }
        return excludeValue;
    }

    /**
     * Boolean to number; the argument must be a Boolean.
     */
    public final Object toNumber(final Object booleanOutcomeObj) {
        return select((Boolean) booleanOutcomeObj);
    }

    /**
     * Number to boolean; the argument must be a DecimalValue.
     */
    public final Object create(final Object numberObj) {
        return evaluate((DecimalValue) numberObj);
    }
}
