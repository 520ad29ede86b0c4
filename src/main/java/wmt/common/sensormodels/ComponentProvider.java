package wmt.common.sensormodels;

import wmt.common.components.ResolvedPort;
import wmt.common.components.ComponentPort;

import wmt.common.framework.ComponentSpec;

/**
 * Input and output specs of a component, its ports, and resolution of one port.
 */
public abstract interface ComponentProvider {
  public abstract ComponentSpec getInputType();
  
  public abstract ComponentSpec getOutputType();
  
  public abstract ComponentPort[] getPorts();
  
  public abstract ResolvedPort resolve(ComponentPort rid);
}
