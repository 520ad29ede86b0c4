/*
 * Button handler that starts the panel model's run, then updates the panel's buttons to match the
 * new state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunActionListener implements ActionListener {
    private PerformancePanel owner;

    RunActionListener(PerformancePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        this.owner.model.run();
        this.owner.updateButtons();
    }
}
