package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Colours and lines of the link diagrams: each link group has its own colour, and lines join
 * the centres of nodes or the anchors of port panels, in the panel's coordinates.
 */
final class LinkRenderer {
    private static final Color[] COLORS = {
        new Color(0x3366cc), new Color(0xdc3912), new Color(0x109618), new Color(0x990099),
        new Color(0xff9900), new Color(0x0099c6), new Color(0xdd4477), new Color(0x66aa00)
    };

    private LinkRenderer() {
    }

    /** The colour of the n-th link group; grey while the panel is disabled. */
    static Color lineColor(int n, JPanel panel) {
        return panel.isEnabled() ? COLORS[n % COLORS.length] : Color.GRAY;
    }

    static Color colorFor(int n, JPanel panel) {
        return lineColor(n, panel);
    }

    /** A line from the centre of one node to the centre of the other. */
    static void drawSegment(JPanel panel, Graphics2D g, Node from, Node to) {
        Point a = centre(panel, from.getComponent());
        Point b = centre(panel, to.getComponent());
        g.drawLine(a.x, a.y, b.x, b.y);
    }

    static void drawLine(Graphics2D g, Point from, Point to, Stroke stroke) {
        Stroke old = g.getStroke();
        g.setStroke(stroke);
        g.drawLine(from.x, from.y, to.x, to.y);
        g.setStroke(old);
    }

    /** The port panel's label edge, in the panel's coordinates. */
    static Point anchorPoint(JPanel panel, ComponentPanel port) {
        Component c = port.getComponent();
        return c.getParent() == null ? port.getLabelLocation()
            : SwingUtilities.convertPoint(c.getParent(), port.getLabelLocation(), panel);
    }

    private static Point centre(JPanel panel, Component c) {
        return SwingUtilities.convertPoint(c, c.getWidth() / 2, c.getHeight() / 2, panel);
    }
}
