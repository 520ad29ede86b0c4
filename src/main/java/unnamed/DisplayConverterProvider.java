/*
 * Evaluator that picks the converter for displaying the connectable's Ethernet size, looked up
 * through TypeSizeMap from the connectable and the ring model's sensor value list.
 */
package unnamed;

import java.util.List;

final class DisplayConverterProvider implements Evaluator
{
  private CircuitConnectable source;
  private ProtectionRingModel sourceModel;
  private Accessor fallback;

  DisplayConverterProvider(CircuitBundlePanel circuitBundlePanel, CircuitConnectable circuitConnectable, ProtectionRingModel rateStepModel, Accessor translatorAccessor)
  {
    source = circuitConnectable;
    sourceModel = rateStepModel;
    fallback = translatorAccessor;
  }

  public final Object evaluate(Accessor[] args)
  {
    DisplayConverterProvider target = this;
    ConnectionSize connectionSize = TypeSizeMap.getSizeFor(target.source, (List)target.sourceModel.getSensorValue().getValue(), MediaKind.ethernet);
    // A missing size or a zero display rate falls back to the converter of the ConnectionSize held
    // by the fallback accessor.
    if (connectionSize == null || connectionSize.getDisplaySizeBps() == 0)
    {
      return ((ConnectionSize)target.fallback.getValue()).getConverter();
    }
    return connectionSize.getDisplaySizeConverter();
  }
}
