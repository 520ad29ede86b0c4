/*
 * Button handler that closes the panel's model, then updates the panel's buttons to match the new
 * state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {
    private PerformancePanel owner;

    CloseListener(PerformancePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        this.owner.model.close();
        this.owner.updateButtons();
    }
}
