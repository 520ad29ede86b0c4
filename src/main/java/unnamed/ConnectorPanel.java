package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that provides visual indication of the connection between
 * two components.
 */
public final class ConnectorPanel extends JPanel {
    /**
     * The side of first that the connector touches. It selects the layout branch in updateBounds and
     * the arrow shape in paint.
     */
    ConnectorSide side;

    JComponent first;
    JComponent second;
    /**
     * Added to the computed bounds, so it must be non-null once layout runs.
     */
    Point origin;

    /**
     * The outline colour; the fill colour is the foreground.
     */
    private Color color;

    /**
     * Creates a connector panel between the right edge of the first
     * component and the left edge of the second.
     *
     * @param first the first component
     * @param second the second component
     * @param origin offset added to the connector's computed position
     * @param on the outline color of the arrow
     * @param off the fill color of the arrow
     * @param tip the text to display in a tool tip when the user passes
     *        the mouse over the arrow
     *
     * @return the newly-created connector panel
     */
    public static ConnectorPanel create(ComponentHost2 first,
                                        ComponentHost2 second, Point origin,
                                        Color on, Color off, String tip) {
        return createFromComponents(toComponent(first),
                                    toComponent(second), origin, on, off, tip);
    }

    /**
     * Creates a connector panel between the right edge of the first
     * component and the left edge of the second.
     *
     * @param first the first component
     * @param second the second component
     * @param origin offset added to the connector's computed position
     * @param on the outline color of the arrow
     * @param off the fill color of the arrow
     * @param tip the text to display in a tool tip when the user passes
     *        the mouse over the arrow
     *
     * @return the newly-created connector panel
     */
    public static ConnectorPanel createFromComponents(JComponent first,
                                                      JComponent second,
                                                      Point origin, Color on,
                                                      Color off, String tip) {
        ConnectorPanel out = new ConnectorPanel(ConnectorSide.EAST, first,
                                                    second, origin);

        out.setForeground(off);
        out.color = on;
        out.setToolTipText(tip);

        return out;
    }

    /**
     * Creates a connector panel between the left edge of the first
     * component and the right edge of the second.
     *
     * @param first the first component
     * @param second the second component
     * @param origin offset added to the connector's computed position
     * @param on the outline color of the arrow
     * @param off the fill color of the arrow
     * @param tip the text to display in a tool tip when the user passes
     *        the mouse over the arrow
     *
     * @return the newly-created connector panel
     */
    public static ConnectorPanel createReversed(ComponentHost2 first,
                                                ComponentHost2 second,
                                                Point origin, Color on,
                                                Color off, String tip) {
        return createReversedFromComponents(toComponent(first),
                                            toComponent(second), origin, on,
                                            off, tip);
    }
    /**
     * Creates a connector panel between the left edge of the first
     * component and the right edge of the second.
     *
     * @param first the first component
     * @param second the second component
     * @param origin offset added to the connector's computed position
     * @param on the outline color of the arrow
     * @param off the fill color of the arrow
     * @param tip the text to display in a tool tip when the user passes
     *        the mouse over the arrow
     *
     * @return the newly-created connector panel
     */
    public static ConnectorPanel createReversedFromComponents(JComponent first,
                                                              JComponent second,
                                                              Point origin, Color on,
                                                              Color off, String tip) {
        ConnectorPanel out = new ConnectorPanel(ConnectorSide.WEST, first,
                                                    second, origin);

        out.setForeground(off);
        out.color = on;
        out.setToolTipText(tip);

        return out;
    }

    /**
     * Creates an instance of ConnectorPanel.
     *
     * @param side the side of the first component which is touched by
     *        the connector
     * @param first the first component
     * @param second the second component
     * @param origin offset added to the connector's computed position
     */
    public ConnectorPanel(ConnectorSide side, ComponentHost2 first,
                          ComponentHost2 second, Point origin) {
        this(side, toComponent(first), toComponent(second), origin);
    }

    /**
     * A null host gives a null component, and the constructor then fails when attaching listeners.
     */
    private static JComponent toComponent(ComponentHost2 h) {
        if (h == null) {
            return null;
        }

        return h.getComponent();
    }

    /**
     * Creates an instance of ConnectorPanel.
     *
     * @param side the side of the first component which is touched by
     *        the connector
     * @param first the first component
     * @param second the second component
     * @param origin offset added to the connector's computed position
     */
    private ConnectorPanel(ConnectorSide side, JComponent first,
                           JComponent second, Point origin) {
        this.side = side;
        this.first = first;
        this.second = second;
        this.origin = origin;
        // Not opaque, so only the arrow covers what lies beneath.
        setOpaque(false);
        // Both components share one ConnectorBoundsUpdater, so a move or resize of either one
        // reaches the same updater.
        ConnectorBoundsUpdater updater = new ConnectorBoundsUpdater(this);
        this.first.addComponentListener(updater);
        this.second.addComponentListener(updater);
    }

    /**
     * Paints the panel.
     *
     * @param g the context in which to render this panel
     */
    public final void paint(Graphics g) {
        super.paint(g);

        // the arrow is drawn only while enabled
        if (!isEnabled()) {
            return;
        }

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);

        Rectangle bounds = getBounds();
        // The shape is 2 px smaller than the panel, leaving one pixel on each side for the
        // outline.
        Polygon out = side.createShape(bounds.width - 2, bounds.height - 2);

        // Shifts the shape by half the panel size. A 60x10 panel moves it by (30,5).
        out.translate(bounds.width / 2, bounds.height / 2);
        // Fill first and outline second, so the outline stays on top.
        g2.setColor(getForeground());
        g2.fill(out);
        g2.setColor(color);
        g2.draw(out);
    }

    /**
     * Sets the outline color of the arrow. The new color will not
     * be displayed until the next repaint of the connector.
     *
     * @param color the new outline color for this connector
     */
    public final void setColor(Color color) {
        this.color = color;
    }

    /**
     * Returns the bounds of a given component within the coordinate
     * system of some other component.
     *
     * @param child the component this method should measure
     * @param ancestor an ancestor component of <code>child</code> in
     *        which the returned rectangle will be relative
     *
     * @return a rectangle describing <code>child</code> within
     *         <code>ancestor</code>'s coordinate system
     */
    static Rectangle boundsWithin(Component child, Container ancestor) {
        // ancestor must be on child's parent chain, or the walk reaches null and fails. Example: a
        // child at (5,3) in a panel at (10,20) of ancestor gives (15,23). The size is unchanged.
        Dimension size = child.getSize();
        Point location = new Point();
        Component current = child;

        while (current != ancestor) {
            Point location_ = current.getLocation();

            location.x += location_.x;
            location.y += location_.y;
            current = current.getParent();
        }

        return new Rectangle(location, size);
    }

    static void updateBounds(ConnectorPanel panel) {
        // Bounds are computed in the coordinate system of the panel's grandparent, so both
        // components must lie inside it. The connector is 10 px thick and centred on the overlap
        // of the two components along the other axis.
        Container parent = panel.getParent().getParent();
        Rectangle firstBounds = boundsWithin(panel.first, parent);
        Rectangle secondBounds = boundsWithin(panel.second, parent);

        if (panel.side == ConnectorSide.NORTH) {
            // NORTH: second sits above first, and the connector fills the gap from second's bottom
            // to first's top.
            int left = Math.max(firstBounds.x, secondBounds.x);
            int overlap = Math.min(firstBounds.x + firstBounds.width,
                                   secondBounds.x + secondBounds.width) - left;
            int top = secondBounds.y + secondBounds.height;
            int height = firstBounds.y - top;

            // Example: an overlap from x=20 to x=80 is 60 wide, so x = 20 + (60-10)/2 = 45 before
            // origin is added.
            panel.setBounds(new Rectangle(left + panel.origin.x + (overlap - 10) / 2,
                                          top + panel.origin.y, 10, height));

            return;
        }

        // SOUTH: second sits below first, and the connector fills the gap from first's bottom to
        // second's top.
        if (panel.side == ConnectorSide.SOUTH) {
            int left = Math.max(firstBounds.x, secondBounds.x);
            int overlap = Math.min(firstBounds.x + firstBounds.width,
                                   secondBounds.x + secondBounds.width) - left;
            int top = firstBounds.y + firstBounds.height;
            int height = secondBounds.y - top;

            panel.setBounds(new Rectangle(left + panel.origin.x + (overlap - 10) / 2,
                                          top + panel.origin.y, 10, height));

            return;
        }

        // EAST: second sits to the right, and width is the horizontal gap. Example: first at y
        // 0..100 and second at y 20..60 give top 20, overlap 40, y = 20 + 15 = 35.
        if (panel.side == ConnectorSide.EAST) {
            int left = firstBounds.x + firstBounds.width;
            int width = secondBounds.x - left;
            int top = Math.max(firstBounds.y, secondBounds.y);
            int overlap = Math.min(firstBounds.y + firstBounds.height,
                                   secondBounds.y + secondBounds.height) - top;

            panel.setBounds(new Rectangle(left + panel.origin.x,
                                          top + panel.origin.y + (overlap - 10) / 2,
                                          width, 10));

            return;
        }

        // WEST: the mirror of EAST, with second on the left of first.
        if (panel.side == ConnectorSide.WEST) {
            int left = secondBounds.x + secondBounds.width;
            int width = firstBounds.x - left;
            int top = Math.max(firstBounds.y, secondBounds.y);
            int overlap = Math.min(firstBounds.y + firstBounds.height,
                                   secondBounds.y + secondBounds.height) - top;

            panel.setBounds(new Rectangle(left + panel.origin.x,
                                          top + panel.origin.y + (overlap - 10) / 2,
                                          width, 10));
        }
    }
}
