/*
 * Gives every child of the container the container's whole area, so the children lie on top of
 * each other. The minimum and preferred sizes come from the last child only, and an empty
 * container reports 0 × 0. Adding and removing children needs no bookkeeping.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;

public final class FillLayout implements LayoutManager {
  public final void removeLayoutComponent(Component lcomp) {
  }

  public final void layoutContainer(Container parent) {
    // The rectangle starts at the origin and has the parent's full size, without any insets.
    Rectangle bounds = new Rectangle(new Point(0, 0), parent.getSize());
    Component[] components = parent.getComponents();
    for (int i = components.length - 1; i >= 0; i--) {
      Component comp = components[i];
      comp.setBounds(bounds);
    }
  }

  public final void addLayoutComponent(String name, Component comp) {
  }

  public final Dimension minimumLayoutSize(Container parent) {
    int size = parent.getComponentCount();
    if (size == 0) {
      return new Dimension(0, 0);
    } else {
      // Only the last child is measured; the others do not affect the size.
      return parent.getComponent(size - 1).getMinimumSize();
    }
  }

  public final Dimension preferredLayoutSize(Container parent) {
    int size = parent.getComponentCount();
    if (size == 0) {
      return new Dimension(0, 0);
    } else {
      return parent.getComponent(size - 1).getPreferredSize();
    }
  }
}
