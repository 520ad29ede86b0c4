package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ComponentContext;

/**
 * Adds its own items to the popup menu of a component.
 */
public interface MenuContributor {
    JComponent[] getMenuItems(ComponentContext context, BidirectionalMap parameters);
}
