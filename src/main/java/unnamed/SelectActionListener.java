package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class SelectActionListener implements ActionListener {


    /**
     * My owner
     */
   private ClearHistoryPanel owner;

    /**
     * Creates the listener for its owner.
     */
    SelectActionListener(ClearHistoryPanel owner) {
        this.owner = owner;
    }

    /**
     * Passes the value of the option to the history model.
     */
    public final void actionPerformed(ActionEvent event) {
        // The option value is read at the moment of the action and passed to the history model's
        // select.
        this.owner.historyModel.setHistoryEnabled(owner.showAllOption.isChecked());
    }
}
