/*
 * Forwards every change event from the modem list to its CurrentModemModel as a model-change
 * notification, ignoring what the event contains.
 */
package wmt.common.sensormodels;

import unnamed.FlaggedEvent;
import wmt.common.framework.ChangeListener2;

final class OwnerRefreshListener implements ChangeListener2 {
  private CurrentModemModel owner;
  
  OwnerRefreshListener(CurrentModemModel owner) {
    this.owner = owner;
  }
  
  public final void onChange(FlaggedEvent e) {
    owner.notifyModelChangeListeners();
  }
}
