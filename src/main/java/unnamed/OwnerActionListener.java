package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the owner's border on an action.
 */
final class OwnerActionListener implements ActionListener {
    private FloatingTextEditor owner;

    OwnerActionListener(FloatingTextEditor editor) {
        owner = editor;
    }

    /**
     * Each action event (Enter) stores the text and closes the owner.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        FloatingTextEditor.commitAndHide(owner);
    }
}
