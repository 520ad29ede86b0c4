/*
 * Comparison operator for values at or above a bound: describe and formatValue both append "or
 * higher", and describe also quotes the text.
 */
package wmt.common.framework;

/**
 * Comparison operator for matching increasing values.
 */
final class OrHigherOperator extends ComparisonOperator {

    OrHigherOperator(final String key, final int ordinal) {
        // Ordinal 2 is fixed here, and the ordinal argument is not passed on.
        super(key, 2);
    }


    public final String describe(final ComparisonValue comparison) {
        return "\"" + comparison.getText() + "\" or higher";
    }


    public final String formatValue(final ComparisonValue comparison) {
        return comparison.getText() + " or higher";
    }

}
