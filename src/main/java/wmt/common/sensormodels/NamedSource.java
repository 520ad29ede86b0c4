/*
 * Shutdownable source of a descriptor and a display label.
 */
package wmt.common.sensormodels;

import unnamed.Descriptor;

import wmt.common.framework.Shutdownable;

public abstract interface NamedSource extends Shutdownable {
  public abstract Descriptor getDescriptor();
  
  public abstract String getLabel();
}
