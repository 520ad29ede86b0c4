/*
 * Returns TRUE only when every operand's value equals the first one's value, so zero or one
 * operand gives TRUE.
 */
package unnamed;

public final class EqualityFunction implements Evaluator {
  public final Object evaluate(Accessor[] operands) {
    Accessor[] args = operands;
    for (int i = 1; i < args.length; i++) {
      if (!args[0].getValue().equals(args[i].getValue())) {
        return Boolean.FALSE;
      }
    }
    return Boolean.TRUE;
  }
}
