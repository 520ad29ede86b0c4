package wmt.common.framework;

/**
 * The alarm severity that triggers an alarm action: a level (1 critical, 2 major, 3 minor,
 * 4 warning) with an operator code (1 equal to it, 2 it or higher), as the terminal stores them.
 */
public final class ThresholdCondition implements ComparisonValue {
    private static final String[] LEVELS = {"Critical", "Major", "Minor", "Warning"};
    private static final ThresholdCondition[] ALL = new ThresholdCondition[8];

    static {
        for (int level = 1; level <= 4; level++) {
            ALL[level - 1] = new ThresholdCondition(level, ComparisonOperator.EQUAL);
            ALL[level + 3] = new ThresholdCondition(level, ComparisonOperator.OR_HIGHER);
        }
    }

    /** Each level alone (critical alone is also critical or higher). */
    public static final ThresholdCondition equalLevel1 = ALL[0], equalLevel2 = ALL[1], equalLevel3 = ALL[2], equalLevel4 = ALL[3];
    public static final ThresholdCondition higherOrEqualLevel2 = ALL[5];
    public static final ThresholdCondition higherOrEqualLevel3 = ALL[6];
    public static final ThresholdCondition higherOrEqualLevel4 = ALL[7];
    /** Older software stored "any alarm" as equal to warning; it now reads as warning or higher. */
    public static final ThresholdCondition legacyCondition = ALL[3];
    public static final ThresholdCondition legacyReplacement = higherOrEqualLevel4;

    private final int level;
    private final ComparisonOperator operator;

    private ThresholdCondition(int level, ComparisonOperator operator) {
        this.level = level;
        this.operator = operator;
    }

    /** The condition stored as these codes, or null when there is none. */
    public static ThresholdCondition find(int level, int operator) {
        for (int i = 0; i < ALL.length; i++)
            if (ALL[i].level == level && ALL[i].operator.getOrdinal() == operator) return ALL[i];
        return null;
    }

    public int getLevelValue() {
        return level;
    }

    public int getOperatorValue() {
        return operator.getOrdinal();
    }

    public String getText() {
        return LEVELS[level - 1];
    }

    public String getDescription() {
        return operator.describe(this);
    }

    public String toString() {
        return operator.formatValue(this);
    }
}
