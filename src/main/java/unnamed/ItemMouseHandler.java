package unnamed;

import java.awt.event.MouseEvent;

/** Gets the mouse events on an item of a view. */
interface ItemMouseHandler
{
    void handleMouse(Object item, MouseEvent event);
}
