/*
 * Evaluates to a boolean telling whether the terminal's current selection is valid.
 */
package unnamed;

final class ValidityCheck implements Evaluator {
  private TerminalModel context;

  ValidityCheck(TerminalModel context) {
    this.context = context;
  }

  public final Object evaluate(Accessor[] parameters) {
    return BooleanExpression.toBoolean(context.getSelection().isValid());
  }
}
