package unnamed;

/**
 * This is the Expression for enable state of the xcon button.
 */
final class AvailabilityExpression implements Evaluator {

  /**
   * The panel
   */
  private CircuitBundlePanel owner;

  /**
   * Target constructor
   *
   * @param pOwner - the panel
   */
  AvailabilityExpression(CircuitBundlePanel pOwner) {
    owner = pOwner;

  }

  /**
   * Returns whether the bundle panel value is set and the panel allows it
   */
  public final Object evaluate(Accessor[] parms) {
    // bundlePanel must hold a non-null Boolean. The result is true only when that is true and
    // isSelectedSourceNonEditable is false.
    return BooleanExpression.toBoolean((((Boolean) owner.bundlePanel.get()).booleanValue() &&
      !CircuitBundlePanel.isSelectedSourceNonEditable(owner)
    ));
  }
}
