package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Refreshes the owner's border when the mouse is pressed.
 */
final class OwnerMousePressAdapter extends MouseAdapter {
    private FloatingTextEditor owner;

    OwnerMousePressAdapter(FloatingTextEditor editor) {
        owner = editor;
    }

    /**
     * Any mouse press, with any button, re-evaluates the owner's border.
     */
    public void mousePressed(MouseEvent mouseEvent) {
        FloatingTextEditor.refreshBorder(owner);
    }
}
