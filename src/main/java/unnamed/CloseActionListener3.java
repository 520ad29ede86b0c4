package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener3 implements ActionListener
{
  private HistoryViewPanel dialog;

  /**
   * Constructor
   */
  CloseActionListener3(HistoryViewPanel dialog)
  {
    super();
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent event)
  {
    // Like the submit and cancel listeners, closing only asks the dialog to refresh.
    dialog.refresh();
  }
}
