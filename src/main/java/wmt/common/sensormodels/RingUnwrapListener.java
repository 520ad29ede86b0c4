/*
 * Notifies the listeners of its RingUnwrapModel only when the duration value differs from the last
 * value seen.
 */
package wmt.common.sensormodels;

import unnamed.FlaggedEvent;
import wmt.common.framework.ChangeListener2;

final class RingUnwrapListener implements ChangeListener2 {
  private RingUnwrapModel owner;
  
  RingUnwrapListener(RingUnwrapModel owner) {
    this.owner = owner;
  }
  
  public final void onChange(FlaggedEvent e) {
    RingUnwrapModel ringUnwrapmodel;
    int level;
    // Because lastValue starts at -1, a first read of 0 notifies; reading 5 twice in a row
    // notifies only once.
    if((level = (ringUnwrapmodel = owner).duration.get()) != ringUnwrapmodel.lastValue) {
      ringUnwrapmodel.lastValue = level;
      ringUnwrapmodel.notifyModelChangeListeners();
    }
  }
}
