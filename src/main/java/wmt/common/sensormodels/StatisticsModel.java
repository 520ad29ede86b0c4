/*
 * Abstract activatable service base whose startActivity only calls activate, without the change
 * notification that sends first in the other models here; stopping and rate changes do nothing.
 */
package wmt.common.sensormodels;

import unnamed.PortSpeed;

import wmt.common.framework.ServiceInterface;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ActivatableModel;

public abstract class StatisticsModel extends ActivatableModel implements ServiceInterface {
  public StatisticsModel(ServiceDescriptor id) {
    super(id);
      PortSpeed[] maxCommittedInfoRate = {PortSpeed.DEFAULT, PortSpeed.DEFAULT, PortSpeed.DEFAULT, PortSpeed.DEFAULT};
      long[] maxCommittedBurstSize = {0L, 0L, 0L, 0L};
      PortSpeed[] maxExcessInfoRate = {PortSpeed.DEFAULT, PortSpeed.DEFAULT};
      long[] maxExcessBurstSize = {0L, 0L};
  }
  
  protected void startActivity() {
    activate();
  }
  
  protected void stopActivity() {
  }
  
  protected void onRateChanged(int r) {
  }
}
