/*
 * Callback whose run posts a NotifyTask for the given CircuitModePanel onto the Swing event thread
 * instead of running it inline.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class DeferredNotifier implements Callback {

    final CircuitModePanel target;


    DeferredNotifier(final CircuitModePanel panel) {
        this.target = panel;
    }


    /**
     * Returns at once; the NotifyTask runs later on the event dispatch thread.
     */
    public final void run() {
        SwingUtilities.invokeLater(new NotifyTask(this));
    }
}
