/*
 * Copies the capability mode of the source's circuit type into the target and returns that mode.
 * inverse writes a given mode into the target instead.
 */
package unnamed;

final class OperandPair
  implements Operation {
  private Accessor source;
  private Accessor target;

  OperandPair(Accessor source, Accessor target) {
    this.source = source;
    this.target = target;
  }

  public final void inverse(Object mode) {
    final wmt.common.framework.SdhMode assignedMode = (wmt.common.framework.SdhMode) mode;
    this.target.setValue(assignedMode);
  }

  public final Object operate() {
    final wmt.common.framework.SdhMode source = ((CircuitType) this.source.getValue()).getCapability();
    this.target.setValue(source);
    return source;
  }

  public final OutputTarget[] getOperands() {
    // Lists the source before the target.
    return new Accessor[] {this.source, this.target};
  }
}
