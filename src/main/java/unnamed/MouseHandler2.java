/*
 * Forwards mouse events to an AddressParser: press and click refresh its view, leaving reloads and
 * then refreshes it, dragging calls update, and moving or turning the wheel passes the pointer
 * position to selectPoint. Entering and releasing do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class MouseHandler2 implements MouseListener, MouseMotionListener,
        MouseWheelListener {
    private AddressParser owner;

    public MouseHandler2(AddressParser owner) {
        this.owner = owner;
    }

    public final void mousePressed(MouseEvent event) {
        owner.refreshView();
    }

    public final void mouseClicked(MouseEvent event) {
        owner.refreshView();
    }

    public final void mouseEntered(MouseEvent event) {
    }

    public final void mouseExited(MouseEvent event) {
        owner.reloadView();
        owner.refreshView();
    }

    public final void mouseReleased(MouseEvent event) {
    }

    public final void mouseDragged(MouseEvent event) {
        owner.update();
    }

    public final void mouseMoved(MouseEvent event) {
        // Moves and wheel turns pass only the point; no button state or wheel amount is used.
        owner.selectPoint(event.getPoint());
    }

    public final void mouseWheelMoved(MouseWheelEvent event) {
        owner.selectPoint(event.getPoint());
    }
}
