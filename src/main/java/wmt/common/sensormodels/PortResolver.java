/*
 * Service that lists physical ports, gives a status range and a configuration range for each port,
 * and names the target these come from.
 */
package wmt.common.sensormodels;

import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.Target;

public abstract interface PortResolver extends ServiceInterface {
  public abstract PhysicalComponent[] getPorts();
  
  public abstract TimestampRange getPortStatus(PhysicalComponent rtId);
  
  public abstract TimestampRange getPortConfig(PhysicalComponent rtId);
  
  public abstract Target getSource();
}
