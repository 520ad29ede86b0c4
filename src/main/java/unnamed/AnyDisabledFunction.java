/*
 * Evaluator that ignores its arguments and yields a boolean that is true when either captured
 * accessor currently holds ControlState.DISABLED.
 */
package unnamed;

final class AnyDisabledFunction implements Evaluator {
    private Accessor first;
    private Accessor second;

    AnyDisabledFunction(Accessor firstFlag, Accessor secondFlag) {
        this.first = firstFlag;
        this.second = secondFlag;
    }

    public final Object evaluate(Accessor[] args) {
        return BooleanExpression.toBoolean(first.getValue() == ControlState.DISABLED || second.getValue() == ControlState.DISABLED);
    }
}
