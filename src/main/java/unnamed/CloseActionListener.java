/*
 * Passes every action event to StartupDialog.releaseContent for its dialog, which is the same call
 * WindowCloseListener makes when a window is closing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener
{
  private StartupDialog owner;

  CloseActionListener(StartupDialog dialog)
  {
    this.owner = dialog;
  }

  public final void actionPerformed(ActionEvent event)
  {
    StartupDialog.releaseContent(this.owner);
  }
}
