package unnamed;

/** TRUE while the argument's number is not zero. */
final class NonZeroFunction implements Evaluator {
    public final Object evaluate(Accessor[] args) {
        return BooleanExpression.toBoolean(((DecimalValue) args[0].getValue()).intValue() != 0);
    }
}
