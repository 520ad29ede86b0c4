/*
 * An operation that derives a strategy key from the scope, status model, protection manager and
 * evaluation context on each operate call, and returns that key's value. It reports the status
 * model and the protection manager, each wrapped, as its two operands. Calling inverse always
 * throws.
 */
package unnamed;

final class StrategyKeyFunction implements Operation {
  private final Scope context;
  private final ComponentStatusModel settings;
  private final ProtectionManager history;
  private final EvaluationContext window;
  private Accessor[] operands;
  private StrategyKey cachedKey;

  public StrategyKeyFunction(Scope context, ComponentStatusModel settings, ProtectionManager history, EvaluationContext window) {
    this.context = context;
    this.settings = settings;
    this.history = history;
    this.window = window;
    operands = new Accessor[]{new ValueWrapper(this.settings), new ValueWrapper(this.history)};
  }

  public final void inverse(Object o) {
    throw new UnsupportedOperationException("Can only be changed through setting expected/detected type or changing protection");
  }

  public final Object operate() {
    StrategyKeyFunction self = this;
    StrategyKey key;
    // The cached key is replaced only when the new key differs by equals, so an equal key keeps
    // the earlier instance, whose value is returned.
    if (!(key = TypeSizeMap.createStrategyKey(context, self.settings, self.history, self.window)).equals(self.cachedKey)) {
      self.cachedKey = key;
    }
    return self.cachedKey.value;
  }

  public final OutputTarget[] getOperands() {
    StrategyKeyFunction self = this;
    return operands;
  }
}
