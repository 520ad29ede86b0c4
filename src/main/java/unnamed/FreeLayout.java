/*
 * Lays out nothing: each child keeps the bounds it was given, and the preferred and minimum sizes
 * both reach every child's far edge.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * Leaves each child where its bounds put it; the preferred size just covers all children.
 */
public final class FreeLayout implements LayoutManager {
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        Rectangle all = new Rectangle();
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++)
            all = all.union(children[i].getBounds());
        // The union starts from an empty rectangle at the origin, so a child at (10,5) sized 20x10
        // gives a size of 30x15.
        return new Dimension(all.x + all.width, all.y + all.height);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
    }
}
