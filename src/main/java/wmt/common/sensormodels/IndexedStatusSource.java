/*
 * Service that reports, for each integer index, request statistics and whether that index is
 * active.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;
import wmt.common.framework.RequestStatistics;

public abstract interface IndexedStatusSource extends ServiceInterface {
  public abstract RequestStatistics getStatus(int value);
  
  public abstract boolean isActive(int value);
}
