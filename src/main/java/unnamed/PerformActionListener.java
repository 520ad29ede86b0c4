package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns any action event into a call to target.perform(); the event itself is ignored.
 */
final class PerformActionListener implements ActionListener {

    private ActionTarget target;

    /**
     * 
     * @param target the target that actions are forwarded to
     */
    PerformActionListener(ActionTarget target) {
        this.target = target;
    }

    /**
     * {@inheritDoc}
     * 
     * @emits target.perform()
     */
    public final void actionPerformed(ActionEvent event) {
        target.perform();
    }
}
