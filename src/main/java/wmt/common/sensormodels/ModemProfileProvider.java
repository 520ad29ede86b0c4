/*
 * Shutdownable source of the current modem profile and the list of available profiles.
 */
package wmt.common.sensormodels;

import unnamed.ModemProfileType;

import wmt.common.framework.Shutdownable;

public abstract interface ModemProfileProvider extends Shutdownable {
  public abstract ModemProfileType getModemProfile();
  
  public abstract ModemProfileType[] getModemProfiles();
}
