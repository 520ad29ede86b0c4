/*
 * Describes a component by its input and output types, the period data kinds it offers, and a
 * value lookup for each kind.
 */
package wmt.common.sensormodels;

import wmt.common.components.PortValue;
import wmt.common.components.PeriodDataType;

import wmt.common.framework.ZonedDate;

public abstract interface ComponentProvider {
  public abstract ZonedDate getInputType();
  
  public abstract ZonedDate getOutputType();
  
  public abstract PeriodDataType[] getDataKinds();
  
  public abstract PortValue getValue(PeriodDataType rid);
}
