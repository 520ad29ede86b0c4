/*
 * Logical NOT in both directions. evaluate negates the first argument's Boolean, and process
 * writes the negation of an incoming Boolean back to the first argument. negate wraps an Accessor
 * in a CompositeValue that uses this function.
 */
package unnamed;

public final class NotFunction implements ArgumentProcessor, Evaluator {

  public static Accessor negate(Accessor arg) {
    return new CompositeValue(new NotFunction(), new Accessor[] { arg });
  }

  public final Object evaluate(Accessor[] args) {
    return BooleanExpression.toBoolean(!((Boolean) args[0].getValue()).booleanValue());
  }

  public final void process(Object obj, Accessor[] args) {
    Boolean val = (Boolean) obj;
    args[0].setValue(BooleanExpression.toBoolean(!val.booleanValue()));
  }
}
