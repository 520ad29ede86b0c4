/*
 * Supplies a protection ring model's sensor value and context accessors as its items, and builds a
 * port connection value for a dependency using the size map chosen by the model's context list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

final class BundleInfoFinder implements ItemFinder {
  @Override
  public final Collection findAll(ProtectionRingModel model) {
    return Arrays.asList(new Accessor[]{model.getSensorValue(), model.getContext()});
  }

  @Override
  public final Object find(Object relatedDependency, ProtectionRingModel dependencyModel) {
    // relatedDependency must be a CircuitConnectable and the context's value a List, or the casts
    // throw ClassCastException.
    return PortConnectionMap.makeValue((CircuitConnectable) relatedDependency, dependencyModel, TypeSizeMap.getFor((CircuitConnectable) relatedDependency, (List) dependencyModel.getContext().getValue()));
  }
}
