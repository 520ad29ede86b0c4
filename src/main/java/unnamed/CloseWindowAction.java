/*
 * Disposes of the window that holds the bundle panel's component; the window is looked up on each
 * click rather than stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseWindowAction implements ActionListener {

    private CircuitBundlePanel panel;

    CloseWindowAction(CircuitBundlePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        SwingUtilities.getWindowAncestor(panel.getComponent()).dispose();
    }

}
