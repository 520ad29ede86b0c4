/*
 * Action listener that answers every event by refreshing the history view panel passed to its
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener
{
  private HistoryViewPanel dialog;

  /**
   * Constructor
   */
  SubmitActionListener(HistoryViewPanel dialog)
  {
    super();
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent event)
  {
    dialog.refresh();
  }
}
