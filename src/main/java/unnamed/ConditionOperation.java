package unnamed;

/**
 * A condition that is true when the port state is active, unless the scope
 * is channel 1 and the speed value has a lag.
 */
public final class ConditionOperation implements Operation {
  private final PortChannel scope;
  private Accessor first;
  private final Accessor speedAcc;
    
  /**
   * Creates a port and channel set accessor.
   */
  public static Accessor create(Owner ds, HierarchyNode unit, PortChannel scope) {
    Scope opscope = new Scope(ds, unit);
    // Gather up the port.
    Accessor portType = ConditionalOperator2.createFallback(opscope, scope);
    // Accessor for the speed.
    Accessor ethSpeed = EthernetTypes.forScope(opscope);
    // Pass everything to the operation.
    Operation ethEhs = new ConditionOperation(scope, portType, ethSpeed);
    // Callers receive the operation only through the TreeNodeWrapper.
    return new TreeNodeWrapper(ethEhs);
  }

  private ConditionOperation(PortChannel scope, Accessor first, Accessor second) {
    this.scope = scope;
    this.first = first;
    speedAcc = second;
  }

  /**
   * False when the port is inactive; on channel 1, also false when the speed has a lag; otherwise
   * true. Values of any other type throw ClassCastException.
   */
  public final Object operate()  {
    PortState ji = (PortState)first.getValue();
    if (!ji.isActive()) return Boolean.FALSE;

    if (scope.isChannel() && scope.getChannelIndex() == 1) {
      if (((EthernetType)speedAcc.getValue()).hasLag()) return Boolean.FALSE;

    }
    return Boolean.TRUE;
  }

  public final void inverse(Object result) {
    // Inverse isn't used.
  }

  /**
   * The scope is fixed, so only the two accessors count as operands.
   */
  public final OutputTarget[] getOperands() {
    return new Accessor[]{first, speedAcc};
  }

}
