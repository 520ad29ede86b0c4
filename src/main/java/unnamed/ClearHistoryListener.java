package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Clear: hides the events and history up to the terminal's time now. */
final class ClearHistoryListener implements ActionListener {

    private final ClearHistoryPanel owner;

    ClearHistoryListener(ClearHistoryPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.historyModel.sendRequest();
    }
}
