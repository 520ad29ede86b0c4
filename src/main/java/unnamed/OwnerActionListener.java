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
     * Each action event re-evaluates the owner's border.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        FloatingTextEditor.refreshBorder(owner);
    }
}
