package wmt.common.sensormodels;

import wmt.common.components.PortValue;
import wmt.common.framework.Port;

import wmt.common.framework.ZonedDate;

/**
 * Input and output specs of a component, its ports, and resolution of one port.
 */
public abstract interface ComponentProvider {
  public abstract ZonedDate getInputType();
  
  public abstract ZonedDate getOutputType();
  
  public abstract Port[] getPorts();
  
  public abstract PortValue resolve(Port rid);
}
