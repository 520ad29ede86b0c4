/*
 * Forwards each action event to the history view panel given at construction, which is asked to
 * refresh.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener
{
  private HistoryViewPanel dialog;

  /**
   * Constructor
   */
  CancelActionListener(HistoryViewPanel dialog)
  {
    super();
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent event)
  {
    dialog.refresh();
  }
}
