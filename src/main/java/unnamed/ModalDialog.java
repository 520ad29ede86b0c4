/*
 * Dialog that updates its owner's state with true before the superclass dismisses it; super always
 * receives true for modality, whatever the modal argument.
 */
package unnamed;

import java.awt.Frame;

final class ModalDialog extends EscapeDialog {
    private Dialog2 owner;

    public final void dismiss() {
        Dialog2.updateState(this.owner, true);
        super.dismiss();
    }

    ModalDialog(Dialog2 owner, Frame frame, String title, boolean modal) {
        super(frame, title, true);
        this.owner = owner;
    }
}
