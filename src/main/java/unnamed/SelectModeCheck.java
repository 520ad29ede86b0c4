/*
 * Evaluates to a boolean telling whether the terminal's current selection uses the SELECT port
 * rule.
 */
package unnamed;

final class SelectModeCheck implements Evaluator {
  private TerminalModel context;

  SelectModeCheck(TerminalModel context) {
    this.context = context;
  }

  public final Object evaluate(Accessor[] parameters) {
    return BooleanExpression.toBoolean(context.getSelection().getRule() == PortRule.SELECT);
  }
}
