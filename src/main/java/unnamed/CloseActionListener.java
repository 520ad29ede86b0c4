package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener
{
  private StartupDialog owner;

  CloseActionListener(StartupDialog paramStartupDialog)
  {
    this.owner = paramStartupDialog;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    // The action takes the same path as closing the window.
    StartupDialog.access$700(this.owner);
  }
}
