/*
 * Accepts a ConnectionPort when the owner's circuitsNode predicate accepts that port's
 * connectable; objects of any other type fail the cast.
 */
package unnamed;

final class ConnectableFilter implements ObjectPredicate {

  public final boolean applies(Object object) {
    ConnectionPort port = (ConnectionPort) object;
    ObjectPredicate branch = this.owner.circuitsNode;
    CircuitConnectable connectable = port.getConnectable();
    return branch.applies(connectable);
  }

  private CircuitConfigPanel owner;

  ConnectableFilter(CircuitConfigPanel owner) {
    this.owner = owner;
  }
}
