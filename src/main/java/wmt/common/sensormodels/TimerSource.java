/*
 * Service that takes an integer reference value and reports current, maximum and minimum readings
 * as formatted numbers.
 */
package wmt.common.sensormodels;

import unnamed.FormattedNumber;

import wmt.common.framework.ServiceInterface;

public abstract interface TimerSource extends ServiceInterface {
  public abstract void setReference(int value);
  
  public abstract FormattedNumber getCurrent();
  
  public abstract FormattedNumber getMaximum();
  
  public abstract FormattedNumber getMinimum();
}
