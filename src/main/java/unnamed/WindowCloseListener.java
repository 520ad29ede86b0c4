/*
 * Calls StartupDialog.releaseContent when a window it is attached to starts closing, as
 * CloseActionListener does for an action event.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter
{
  private StartupDialog owner;

  WindowCloseListener(StartupDialog dialog)
  {
    this.owner = dialog;
  }

  public final void windowClosing(WindowEvent event)
  {
    StartupDialog.releaseContent(this.owner);
  }
}
