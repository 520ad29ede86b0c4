/*
 * Passes every action event to LinkRestoreTimerPanel.storeSelectedDelay for the panel given at
 * construction and ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler implements ActionListener
{
  private LinkRestoreTimerPanel panel;

  ActionHandler(LinkRestoreTimerPanel panel)
  {
    this.panel = panel;
  }

  public final void actionPerformed(ActionEvent e)
  {
    LinkRestoreTimerPanel.storeSelectedDelay(this.panel);
  }
}
