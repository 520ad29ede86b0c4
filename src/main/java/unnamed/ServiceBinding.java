/*
 * Plain holder grouping a component context, a component type and a set of grid constraints; all
 * three are package-visible fields set by the constructor.
 */
package unnamed;

import wmt.common.gui.utilities.GridConstraints;

final class ServiceBinding
{
  wmt.common.framework.ComponentContext location;
  wmt.common.framework.ComponentType attribute;
  GridConstraints model;

  public ServiceBinding(wmt.common.framework.ComponentContext location, wmt.common.framework.ComponentType attribute, GridConstraints model)
  {
    this.location = location;
    this.attribute = attribute;
    this.model = model;
  }
}
