/*
 * Provides a time zone and whether this time setting is enabled.
 */
package wmt.common.sensormodels;

import java.util.TimeZone;

public abstract interface TimeSettings {
  public abstract TimeZone getTimeZone();
  
  public abstract boolean isEnabled();
}
