/*
 * Callback that colors the connection cell view and sets its tooltip from the status computed for
 * the left port's value; with no value, nothing changes.
 */
package unnamed;

import wmt.common.framework.ModuleStatus;
import wmt.common.gui.utilities.GuiUtils;

final class DisplayUpdater
  implements Callback
{
  private ConnectionCellView owner;
  
  DisplayUpdater(ConnectionCellView owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    if (owner.leftPort.hasValue())
    {
      ModuleStatus status = owner.computeStatus((TypeSizeMap)owner.leftPort.getValue());
      owner.setBaseColor(status.getColor());
      GuiUtils.setToolTip(owner.panel, status.getDescription());
    }
  }
}
