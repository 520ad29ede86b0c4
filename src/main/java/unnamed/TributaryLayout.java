package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * A layout manager that positions tributaries relative to an associated
 * connector.
 *
 */
final class TributaryLayout
    implements LayoutManager2
{
    
    /**
     * A mapping of connectable components to constraints, associating
     * each component with it's corresponding connection component.
     */
    private Map constraints = new HashMap();
    /**
     * Adds the component to layout constraints.
     *
     * @param component  the component being added to this layout
     * @param constraint the component's constraint on this layout
     */
    public final void addLayoutComponent(final Component component, final Object constraint){
        // Adding the same component again replaces its previous constraint.
        constraints.put(component, constraint);
    }
    
    /**
     * Does nothing.
     * @exception AssertionError when assertions are enabled; this method should never be called
     */
    public final void addLayoutComponent(final String descriptor, final Component component){
        // String constraints are not supported. They throw when this class has assertions
        // enabled and are silently ignored otherwise.
        if (!assertionsDisabled) throw new AssertionError();
    }
    
    /**
     * Removes the component from the contraints map.
     *
     * @param component  the component being removed from this layout
     */
    public final void removeLayoutComponent(final Component component){
        constraints.remove(component);
    }
    
    /* Locates all of the children of the container and lays them out
     * relative to their connectable constraint.
     *
     * @param target     the container of components to be laid out
     */
    public final void layoutContainer(final Container target)
    {
        // Every child must have a LayoutConstraint registered. A child without one has a null
        // constraint, which fails at constraint.peer.
        Component[] children = target.getComponents();
       
        for (int i = 0; i < children.length; ++i)
        {
            Component child = children[i];

            // Find the parent for the child.
            LayoutConstraint constraint = (LayoutConstraint) constraints.get(child);
            //Connectable element of "parent" (just hint for coord. system.)
            Component element = constraint.peer;

            // The peer may sit in another container, so both locations are made absolute before
            // subtracting. For example, a peer at 120 in a container at 20, with an offset of 5,
            // gives x = 105.
            Point elementLocation = absoluteLocation(element);
            Point containerLocation  = absoluteLocation(target);
            Point correctedLocation = subtract(elementLocation, containerLocation);
            int x = correctedLocation.x + constraint.offset;
            layout(child, constraint, x);
        }
    }
    
    /**
     * Calculates an offset point returning the difference between two points.
     *
     * @param whole     the point from which to offset the other
     * @param preserved the point to offset the other from
     * @return the difference between the two point's x and y values
     */
    private static Point subtract(final Point whole, final Point preserved)
    {
        return new Point(whole.x - preserved.x, whole.y - preserved.y);
    }

    /**
     * Gets the absolute on-panel position of a component by crawling parents.
     *
     * @param c  the component of which to get the absolute position
     * @return the absolute position of a component
     */
    private Point absoluteLocation(Component c){
        Point location = c.getLocation();
        Component parent;
        // Adds the location of every ancestor up to the top. Both locations include the same
        // top-level terms, so those terms cancel in the subtraction.
        while((parent =  c.getParent()) != null){
            Point parentLocation = parent.getLocation();
            location = new Point(location.x + parentLocation.x,location.y + parentLocation.y);
            c = parent;
        }
        return location;
    }
    
    /**
     * Places a tributary at the given x position on the top edge.
     *
     * @param child0      the component to layout
     * @param constraint  the constraint of the component
     * @param initialX    the location to move the component to
     */
    private void layout(final Component child0,
                               final LayoutConstraint constraint,
                               final int initialX)
    {
        Component child = child0;
        int x = initialX;

        //If one primary exists and this is not the primary, shift to the left.
        boolean foundPrimary = false;
        // Scans every registered constraint, not just this container's children, for any primary.
        Iterator iter = constraints.values().iterator();

        while (iter.hasNext())
        {
           LayoutConstraint current = (LayoutConstraint) iter.next();

            // A primary exists.
            if (current.primary) foundPrimary = true;
        }
        // When any primary exists, each non-primary moves left by 1.5 of its preferred width,
        // using integer division. A width of 40 shifts by 60, and a width of 25 shifts by 37.
        if (foundPrimary && !constraint.primary)
            x -= 3 * child.getPreferredSize().width / 2;

        // Tributaries always sit on the top edge at their preferred size.
        child.setLocation(x, 0);
        child.setSize(child.getPreferredSize());
    }
    
    /**
     * Draws vertical lines to connect the tributaries to thier buses.
     *
     * @param panel     the panel in which to draw
     * @param graphics  the graphics to use
     */
    public final void drawConnections(final JPanel panel, final Graphics2D graphics)
    {
        // Draw connection in 50% alpha background.
        graphics.setColor(new Color(0, 0, 64, 128));
        graphics.setStroke(new BasicStroke(2));

        // Find this's location on the JPanel coordinate system.
        Point panelLocation = absoluteLocation(panel);

        // Draw from source to destination child.
        Iterator childIterator = constraints.keySet().iterator();

        // Add children when available.
        while (childIterator.hasNext())
        {
            JComponent dest = (JComponent) childIterator.next();

            // Hidden tributaries get no connection line.
            if (!dest.isVisible()) continue;

            LayoutConstraint destConstraint = (LayoutConstraint) constraints.get(dest);
            JComponent source = destConstraint.peer;
            Point destPosition = subtract(absoluteLocation(dest), panelLocation);
            Dimension destSize = dest.getSize();
            // The border must be a LineBorder, or the cast throws. The line starts at the bottom
            // inner edge: y 10, height 30 and thickness 2 give 39. It ends a third of the way down
            // the source: y 100 and height 60 give 120.
            LineBorder destBorder =  (LineBorder) dest.getBorder();
            Point sourcePosition = subtract(absoluteLocation(source), panelLocation);
            Dimension sourceSize = source.getSize();

            // Draw in the center of the widget from bottom to a third of the source's height.
            graphics.drawLine(
                destPosition.x + destSize.width / 2,
                destPosition.y + destSize.height + 1 - destBorder.getThickness(),
                destPosition.x + destSize.width / 2,
                sourcePosition.y + sourceSize.height / 3
            );
        }
    }
    
    /**
     * Returns the minimum layout dimensions based on the greatest minimum
     * height of it's associated components.
     *
     * @param container the container to layout
     * @return the minimum dimensions of the layout
     */
    public final Dimension minimumLayoutSize(final Container container)
    {
        // Width is always 0, and height is the largest child minimum height. An empty container
        // gives 0 by 0.
        Dimension result = new Dimension(0, 0);
        Component[] children = container.getComponents();

        for (int i = 0; i < children.length; ++i)
        {
            Component child = children[i];
            Dimension size = child.getMinimumSize();

            result.height = Math.max(
                result.height,
                size.height
            );
        }

        return result;
    }
    
    /**
     * Returns the preferred layout dimensions.
     *
     * @param container the container to layout
     * @return the preferred dimensions of the layout
     */
    public final Dimension preferredLayoutSize(final Container container){
        // The preferred size is the same as the minimum size.
        return minimumLayoutSize(container);
    }
    
    /**
     * Does nothing.
     *
     * @param container the layout container
     */
    public final void invalidateLayout(final Container container){
        // No fixed rules to invalidate.
    }
    
    
    /** The relative x alignment is zero, indicating that child components of
     * this layout are located to the left of the parent.
     * @param container the container parent for the layout
     * @return zero
     */
    public final float getLayoutAlignmentX(final Container container){
        return 0.0f;
    }
    
    /** The relative y alignment is zero, indicating that child components of
     * this layout are located to the top of the parent.
     * @param container the container parent for the layout
     * @return zero
     */
    public final float getLayoutAlignmentY(final Container container){
        return 0.0f;
    }
    
    public final Dimension maximumLayoutSize(Container target){
        return null;
    }
    
    /** Follows the assertion status of this class. */
    private static boolean assertionsDisabled = ! TributaryLayout.class.desiredAssertionStatus();


}
