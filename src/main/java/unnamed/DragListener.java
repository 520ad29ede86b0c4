package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Told of a drag over an InputHandler's items: the press that began it with each later drag
 * event and with the release, and the keys pressed meanwhile.
 */
public interface DragListener {
    void onDrag(MouseEvent pressEvent, MouseEvent dragEvent);

    void onRelease(MouseEvent pressEvent, MouseEvent releaseEvent);

    void onKeyPress(KeyEvent keyEvent);
}
