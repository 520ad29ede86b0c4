/*
 * Predicate over pairs of a row instance and a property key: true for the THIRD_SLOT key, and true
 * for rows whose remote connectable is not an auxiliary selection.
 */
package unnamed;

final class UnconnectedFilter implements ObjectPredicate
{
  public final boolean applies(Object obj)
  {
    Pair connectablePair;
    connectablePair = (Pair)obj;
    if (connectablePair.second == PropertyKeys.THIRD_SLOT)
    {
      return true;
    }
    if (!CircuitConfigPanel.isAuxSelection(((ConnectionPort)((Instance)connectablePair.first).getField(PropertyKeys.REMOTE_CONNECTABLE)).getConnectable()))
    {
      return true;
    }
    return false;
  }
}
