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
     * Any mouse press in the frame, with any button, stores the text and closes the owner.
     */
    public void mousePressed(MouseEvent mouseEvent) {
        FloatingTextEditor.commitAndHide(owner);
    }
}
