/*
 * Exposes the current modem profile as a managed enumeration, and the available profiles from a
 * device source. A change in its own managed list, through OwnerRefreshListener, or in the
 * monitored device source is passed on as a model change.
 */
package wmt.common.sensormodels;

import unnamed.DeviceInterface;
import unnamed.Owner;
import unnamed.Attributes2;
import unnamed.ManagedObjectList;
import unnamed.ManagedEnumeration;
import unnamed.DataAccessPanel;
import unnamed.VersionNumber;
import unnamed.ModemProfileType;

import wmt.common.framework.Changeable;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;

public final class CurrentModemModel extends DataAccessPanel implements ModemProfileProvider {
  private ManagedObjectList currentModem = new ManagedObjectList(new OwnerRefreshListener(this));
  /**
   * Starts at ModemProfileType.UNKNOWN with version 0.
   */
  private final ManagedEnumeration modemProfile = new ManagedEnumeration(ModemProfileType.TYPE, "current modem profile", Attributes2.CURRENT_MODEM_PROFILE, new VersionNumber(0), ModemProfileType.UNKNOWN);
  private DeviceInterface modemProfiles;

  public CurrentModemModel(ServiceDescriptor id, Owner p, Changeable cd, DeviceInterface src) {
    super(id, p, cd, null);
    modemProfiles = src;
    // The enumeration is added to the list first, so the list handed to setDataSet already holds
    // it.
    currentModem.addObject(modemProfile);
    setDataSet(currentModem);
    addServiceDependencies(modemProfiles);
    addMonitoredModel(modemProfiles);
  }
  
  public final ModemProfileType getModemProfile() {
    return (ModemProfileType)modemProfile.getValue();
  }
  
  public final ModemProfileType[] getModemProfiles() {
    return modemProfiles.getProfileTypes();
  }

  protected final void onMonitoredModelChange(AttributedEvent me) {
    notifyModelChangeListeners();
  }
}
