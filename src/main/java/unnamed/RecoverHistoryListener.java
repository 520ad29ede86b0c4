package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecoverHistoryListener implements ActionListener {

    /**
     * My owner.
     */
   private ClearHistoryPanel owner;

    /**
     * Creates the listener for its owner.
     */
   RecoverHistoryListener(ClearHistoryPanel owner) {
        this.owner = owner;
    }

    /**
     * Refreshes the history model.
     */
  public final void actionPerformed(ActionEvent event) {
        // Every action event refreshes the history model; the event itself is not read.
        this.owner.historyModel.clearHistory();
    }

}
