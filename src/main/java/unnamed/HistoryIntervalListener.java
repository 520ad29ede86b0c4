package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that refreshes the history view and its panel
 */
final class HistoryIntervalListener
   implements ActionListener
{
   private HistoryPanel2 owner;

   HistoryIntervalListener(HistoryPanel2 panel)
   {
      owner=panel;
   }

   public final void actionPerformed(ActionEvent actionevent)
   {
      // The history view is refreshed before the panel itself.
      owner.historyView.refresh();
      owner.refresh();
   }
}
