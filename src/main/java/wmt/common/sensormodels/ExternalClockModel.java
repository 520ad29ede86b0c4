/*
 * Clock model with a fixed terminal sensor table, built once in the constructor and installed as
 * the only port when activity starts. It always reports itself available and ignores validity
 * changes.
 */
package wmt.common.sensormodels;

import unnamed.SensorTableModel;
import unnamed.ModulationType;
import unnamed.ModemCapacity;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ComponentHost;
import wmt.common.framework.PhysicalLocation;

public final class ExternalClockModel extends ClockModelBase {
  private SensorTableModel tableModel;
  
  public ExternalClockModel(ServiceDescriptor id, ComponentHost op) {
    super(id, op);
    tableModel = new SensorTableModel(PhysicalLocation.TERMINAL, true, ModemCapacity.OC192_1X, ModulationType.DEFAULT, ModemCapacity.X16_E1, ModulationType.STANDARD);
  }
  
  protected final void startActivity() {
    // The ports are set before the base start runs.
    setPorts(new SensorTableModel[] {tableModel});
    super.startActivity();
  }
  
  protected final void onValidityChanged(boolean success) {
  }
  
  public final boolean isAvailable() {
    return true;
  }
  
  public final ModemCapacity getStatus() {
    return null;
  }
}
