/*
 * Evaluator that returns the list stored under the connectable's name in the ring model's
 * state-source map, or a new empty list when the name has no entry or a null entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MappedListLookup implements Evaluator
{
  private ProtectionRingModel source;
  private CircuitConnectable key;

  MappedListLookup(CircuitBundlePanel circuitBundlePanel, ProtectionRingModel ringModel, CircuitConnectable circuitConnectable)
  {
    source = ringModel;
    key = circuitConnectable;
  }

  public final Object evaluate(Accessor[] args)
  {
    List entry;
    if ((entry = (List)((Map)source.getStateSource().getValue()).get(key.getName())) == null)
    {
      return new ArrayList();
    }
    return entry;
  }
}
