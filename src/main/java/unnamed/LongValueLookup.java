/*
 * Evaluator that returns the Long stored under the connectable's name in the ring model's extra
 * map, but only for a connectable of the PRIMARY type. Other types, missing names and null entries
 * give a boxed -1.
 */
package unnamed;

import java.util.Map;

import wmt.common.framework.PortDirection;

final class LongValueLookup implements Evaluator
{
  private CircuitConnectable key;
  private ProtectionRingModel source;

  LongValueLookup(CircuitBundlePanel circuitBundlePanel, CircuitConnectable circuitConnectable, ProtectionRingModel ringModel)
  {
    key = circuitConnectable;
    source = ringModel;
  }

  public final Object evaluate(Accessor[] args)
  {
    LongValueLookup target = this;
    Long entry;
    if (target.key.getCircuitType() == PortDirection.PRIMARY)
    {
      if ((entry = (Long)((Map)target.source.getExtra().getValue()).get(target.key.getName())) != null)
      {
        return entry;
      }
    }
    return PluginListPanel.boxLong(-1L);
  }
}
