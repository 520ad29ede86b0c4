package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * Follows the pointer over a chart: the entry under it is hovered, leaving clears the hover, and
 * a wheel turn or the end of a drag refreshes the renderers.
 */
final class MouseWheelZoom extends MouseAdapter {
    private final AddressParser view;

    MouseWheelZoom(AddressParser view) {
        this.view = view;
    }

    public final void mouseMoved(MouseEvent event) {
        view.selectPoint(event.getPoint());
    }

    public final void mouseDragged(MouseEvent event) {
        view.selectPoint(event.getPoint());
    }

    public final void mouseExited(MouseEvent event) {
        view.reloadView();
    }

    public final void mouseReleased(MouseEvent event) {
        view.refreshView();
    }

    public final void mouseWheelMoved(MouseWheelEvent event) {
        view.update();
    }
}
