/*
 * Exposes the first element of a Pair held by an Accessor: operate reads _x, and inverse stores a
 * new Pair of the given value and the current _y.
 */
package unnamed;

final class OperandInverter implements Operation
{
  private Accessor operand;
  
  OperandInverter(final Accessor operand) {
    super();
    this.operand = operand;
  }
  
  @Override
  public final OutputTarget[] getOperands() {
    return new OutputTarget[] { this.operand };
  }
  
  @Override
  public final void inverse(final Object o) {
    this.operand.setValue(Pair.create(o, ((Pair)this.operand.getValue())._y));
  }
  
  @Override
  public final Object operate() {
    return ((Pair)this.operand.getValue())._x;
  }
}
