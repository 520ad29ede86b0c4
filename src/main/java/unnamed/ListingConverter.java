/*
 * Decorates another panel factory so that each operation it creates is wrapped in an operand list
 * adapter. toString shows the wrapped factory as toList(inner).
 */
package unnamed;

final class ListingConverter implements PanelFactory {
  private final PanelFactory inner;

  public final Operation create(Scope scope) {
    Operation operation = inner.create(scope);
    return new OperandListAdapter(this, operation);
  }

  public final String toString() {
    return (new StringBuffer()).append("toList(").append(inner).append(")").toString();
  }

  ListingConverter(PanelFactory wrapped) {
    this(wrapped, (byte) 0);
  }

  private ListingConverter(PanelFactory wrapped, byte ignored) {
    inner = wrapped;
  }
}
