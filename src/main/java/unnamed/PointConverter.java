package unnamed;

import java.awt.Component;
import java.awt.Point;

import javax.swing.SwingUtilities;

/** Where a component's top left corner lies in another component's coordinates. */
final class PointConverter {
    private PointConverter() {
    }

    static Point convert(Component target, Component component) {
        return SwingUtilities.convertPoint(component, 0, 0, target);
    }
}
