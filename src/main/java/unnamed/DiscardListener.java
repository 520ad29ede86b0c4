/*
 * Button handler that calls discard on the panel's model, then updates the panel's buttons to
 * match the result.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DiscardListener implements ActionListener {
    private PerformancePanel owner;

    DiscardListener(PerformancePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        this.owner.model.discard();
        this.owner.updateButtons();
    }
}
