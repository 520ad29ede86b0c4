/*
 * Shutdownable source of part descriptions, which can be listed in full or looked up by physical
 * location.
 */
package wmt.common.sensormodels;

import wmt.common.framework.PartDescription;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.Shutdownable;

public abstract interface ObjectSource extends Shutdownable {
  public abstract PartDescription[] getObjects();
  
  public abstract PartDescription getObject(PhysicalLocation obj);
}
