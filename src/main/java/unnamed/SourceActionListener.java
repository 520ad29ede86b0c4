/*
 * Forwards each action event's source to RestoreConfirmDialog.onButtonPressed for the owning
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceActionListener implements ActionListener {

    private RestoreConfirmDialog owner;


    /**
     * The byte argument is unused; the package constructor below passes zero.
     */
    private SourceActionListener(final RestoreConfirmDialog dialog, final byte unused) {
        super();
        this.owner = dialog;
    }


    public final void actionPerformed(final ActionEvent event) {
        RestoreConfirmDialog.onButtonPressed(this.owner, event.getSource());
    }


    SourceActionListener(final RestoreConfirmDialog dialog) {
        this(dialog, (byte) 0);
    }
}
