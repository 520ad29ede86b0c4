/*
 * Subtracts every later operand from the first, skipping operands whose value is null; for 10, 3,
 * null and 2 the result is 5.
 */
package unnamed;

public final class SubtractFunction implements Evaluator {
  private static boolean assertionsDisabled;

  public final Object evaluate(Accessor[] operands) {
    Accessor[] args = operands;
    // When assertions are enabled, at least one operand is required.
    if (!assertionsDisabled && args.length <= 0) {
      throw new AssertionError();
    }
    DecimalValue result = (DecimalValue) args[0].getValue();
    for (int i = 1; i < args.length; i++) {
      Accessor arg;
      DecimalValue next;
      if ((next = (DecimalValue) (arg = args[i]).getValue()) != null) {
        result = result.subtract(next);
      }
    }
    return result;
  }

  static {
    Class cls = SubtractFunction.ownerClass;
    if (cls == null) {
      cls = new SubtractFunction[0].getClass().getComponentType();
      ownerClass = cls;
    }
    // Caches whether assertions are off for this class; the operand-count check in evaluate reads
    // this flag.
    assertionsDisabled = !cls.desiredAssertionStatus();
  }

  private static Class ownerClass;
}
