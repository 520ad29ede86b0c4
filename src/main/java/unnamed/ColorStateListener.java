/*
 * Keeps a dialog's OK button and spinner text colours in step with whether any value is set.
 */
package unnamed;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ColorStateListener implements ChangeListener {
    private Dialog2 dialog;

    public final void stateChanged(ChangeEvent event) {
        // True when any spinner is non-zero or either box is checked; all three spinners at 0 with
        // both boxes clear gives false, which turns the spinner text red and disables OK.
        boolean enabled = (((Integer) this.dialog.firstSpinner.getValue()).intValue() != 0) || (((Integer) this.dialog.secondSpinner.getValue()).intValue() != 0) || (((Integer) this.dialog.thirdSpinner.getValue()).intValue() != 0) || (this.dialog.firstCheckBox.isSelected()) || (this.dialog.secondCheckBox.isSelected());
        this.dialog.firstSpinner.getEditorField().setForeground(enabled ? Color.black : Color.red);
        this.dialog.secondSpinner.getEditorField().setForeground(enabled ? Color.black : Color.red);
        this.dialog.thirdSpinner.getEditorField().setForeground(enabled ? Color.black : Color.red);
        this.dialog.okButton.setEnabled(enabled);
    }

    ColorStateListener(Dialog2 dialog) {
        this.dialog = dialog;
    }
}
