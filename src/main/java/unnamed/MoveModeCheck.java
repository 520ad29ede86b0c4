/*
 * Evaluates to a boolean telling whether the terminal's current selection uses the MOVE port rule.
 */
package unnamed;

final class MoveModeCheck implements Evaluator {
  private TerminalModel context;

  MoveModeCheck(TerminalModel context) {
    this.context = context;
  }

  public final Object evaluate(Accessor[] parameters) {
    return BooleanExpression.toBoolean(context.getSelection().getRule() == PortRule.MOVE);
  }
}
