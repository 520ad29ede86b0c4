package unnamed;

/**
 * True while every operand has its value (a combo box's choices and its selected value).
 */
final class ValuesReadyOperator implements Evaluator {
    public final Object evaluate(Accessor[] accessors) {
        boolean ready = true;
        for (int i = 0; i < accessors.length; i++)
            ready = ready && accessors[i].isComplete();
        return BooleanExpression.toBoolean(ready);
    }
}
