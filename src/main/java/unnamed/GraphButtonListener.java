/*
 * Action listener whose only response to an event is to refresh the history view panel it holds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GraphButtonListener implements ActionListener
{
  private HistoryViewPanel dialog;

  /**
   * Constructor
   */
  GraphButtonListener(HistoryViewPanel dialog)
  {
    super();
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent event)
  {
    dialog.refresh();
  }
}
