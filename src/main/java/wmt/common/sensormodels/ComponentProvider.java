package wmt.common.sensormodels;

import wmt.common.components.ResolvedPort;
import wmt.common.components.ComponentPort;

import wmt.common.framework.ZonedDate;

/**
 * Input and output specs of a component, its ports, and resolution of one port.
 */
public abstract interface ComponentProvider {
  public abstract ZonedDate getInputType();
  
  public abstract ZonedDate getOutputType();
  
  public abstract ComponentPort[] getPorts();
  
  public abstract ResolvedPort resolve(ComponentPort rid);
}
