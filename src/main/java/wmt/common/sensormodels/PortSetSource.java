/*
 * Service over a set of physical ports. It lists the ports, gives a port's position and entry,
 * reports whether the set is populated, tests whether a whole array is contained, and filters an
 * array of ports by a load action.
 */
package wmt.common.sensormodels;

import unnamed.LoadAction;

import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.PortEntry;

public abstract interface PortSetSource extends ServiceInterface {
  public abstract PhysicalComponent[] getPorts();
  
  public abstract int indexOf(PhysicalComponent rtId);
  
  public abstract PortEntry getEntry(PhysicalComponent rtId);
  
  public abstract boolean isPopulated();
  
  public abstract boolean containsAll(PhysicalComponent[] id);
  
  public abstract PhysicalComponent[] filter(PhysicalComponent[] id, LoadAction loadAction);
}
