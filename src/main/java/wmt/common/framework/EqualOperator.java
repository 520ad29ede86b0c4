/*
 * Equality comparison operator: describe quotes the value after "equal to", and formatValue
 * returns the text unchanged.
 */
package wmt.common.framework;

/**
 * Comparison operator for matching equal values.
 */
final class EqualOperator extends ComparisonOperator {

    EqualOperator(final String key, final int ordinal) {
        // Ordinal 1 is fixed here, and the ordinal argument is not passed on.
        super(key, 1);
    }


    public final String describe(final ComparisonValue comparison) {
        return "equal to \"" + comparison.getText() + "\"";
    }


    public final String formatValue(final ComparisonValue comparison) {
        return comparison.getText();
    }

}
