/*
 * Handles an action by ending the circuit-name panel's edit and then queuing a DialogCloser built
 * from this listener, whose package-visible fields expose the panel, names array and dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

final class ApplyAndCloseListener
        implements ActionListener {

    final CircuitNameEditorPanel owner;

    final CircuitName[] circuits;

    final JDialog dialog;

    ApplyAndCloseListener(CircuitNameEditorPanel nameEditorPanel,
                          CircuitName[] names, JDialog jdlg) {
        this.owner = nameEditorPanel;
        this.circuits = names;
        this.dialog = jdlg;
    }

    public final void actionPerformed(final ActionEvent event) {
        owner.stopEditing();
        // Queued with invokeLater, so the closer runs only after the current event has finished
        // and after stopEditing.
        SwingUtilities.invokeLater(new DialogCloser(this));
    }

}
