package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ComponentContext;

/** Builds the context menu of a component and runs its default item (a double click). */
public interface ContextMenuProvider
{
    JComponent[] createMenuItems(ComponentContext component, BidirectionalMap hosts);

    void applyItem(ComponentContext component);
}
