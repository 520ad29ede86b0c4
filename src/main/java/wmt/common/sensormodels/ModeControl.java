/*
 * Service holding an enabled flag, an integer level and an NpcClockSource setting, with setters
 * for the level and the source.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

public abstract interface ModeControl extends ServiceInterface {
  public abstract boolean isEnabled();
  
  public abstract int getLevel();
  
  public abstract NpcClockSource getSensorModel();
  
  public abstract void setLevel(int level);
  
  public abstract void setSensorModel(NpcClockSource category);
}
