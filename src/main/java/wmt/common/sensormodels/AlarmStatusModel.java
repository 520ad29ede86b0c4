/*
 * Abstract activatable model that holds one alarm status value for subclasses to set and callers
 * to read through getStatus. Starting activity notifies change listeners and then activates;
 * stopping, rate and validity changes do nothing here.
 */
package wmt.common.sensormodels;

import unnamed.BridgeIdentifier;
import unnamed.AlarmCode;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ActivatableModel;

public abstract class AlarmStatusModel extends ActivatableModel implements StatusProvider {
  /**
   * Starts as the default alarm code until setAlarmValue replaces it; setAlarmValue does not
   * reject null.
   */
  private BridgeIdentifier alarmValue = new BridgeIdentifier(AlarmCode.DEFAULT);

  public AlarmStatusModel(ServiceDescriptor id) {
    super(id);
  }

  protected void startActivity() {
    notifyChanges();
    activate();
  }
  
  protected void stopActivity() {

  }
  
  protected void onRateChanged(int r) {

  }
  
  protected void onValidityChanged(boolean v) {

  }

  public final void setAlarmValue(BridgeIdentifier alarmValue) {
    this.alarmValue = alarmValue;
  }

  public final BridgeIdentifier getStatus() {
    return alarmValue;
  }
}
