package wmt.common.sensormodels;

import unnamed.MeasurementUnit;

import wmt.common.framework.Shutdownable;

/**
 * Shutdownable source of a descriptor and its label.
 */
public abstract interface NamedSource extends Shutdownable {
  public abstract MeasurementUnit getDescriptor();
  
  public abstract String getLabel();
}
