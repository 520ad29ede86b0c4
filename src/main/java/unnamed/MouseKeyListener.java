/*
 * Callbacks for drags, which receive the press event plus the current or release event, and for
 * key presses.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public interface MouseKeyListener
{

    void onDragBegin(MouseEvent mousedown,
        MouseEvent current);

    void onKeyPress(KeyEvent keypress);

    void onDragEnd(MouseEvent mousedown, MouseEvent mouseup);
}
