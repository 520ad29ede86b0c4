package wmt.common.framework;

/**
 * How a value is compared with a threshold: equal to it (1) or it or higher (2).
 */
abstract class ComparisonOperator {
    static final ComparisonOperator EQUAL = new EqualOperator("EQUAL", 1);
    static final ComparisonOperator OR_HIGHER = new OrHigherOperator("OR_HIGHER", 2);

    private final String key;
    private final int ordinal;

    ComparisonOperator(String key, int ordinal) {
        this.key = key;
        this.ordinal = ordinal;
    }

    final int getOrdinal() {
        return ordinal;
    }

    /** The operator of the given code, or null. */
    static ComparisonOperator fromOrdinal(int ordinal) {
        return ordinal == 1 ? EQUAL : ordinal == 2 ? OR_HIGHER : null;
    }

    public abstract String describe(ComparisonValue comparison);

    public abstract String formatValue(ComparisonValue comparison);

    public String toString() {
        return key;
    }
}
