/*
 * Layout manager for a popup panel. It reports the body component's minimum size as both the
 * minimum and the preferred size. It sizes the body to the container directly only when the
 * container and the popup menu have reached matching sizes.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.LayoutManager;

final class ResizeLayout implements LayoutManager
{
    final PopupPanel owner;

    ResizeLayout(final PopupPanel panel)
    {
        super();
        this.owner = panel;
    }

    public final void layoutContainer(final Container container)
    {
        final Dimension containerSize = container.getSize();
        final Dimension minimumSize = this.owner.bodyComponent.getMinimumSize();
        final PopupPanel panel = this.owner;
        // The body is sized directly only when the container is exactly the body's minimum size
        // and the popup menu is at least that large in both directions. For example, a 200 by 100
        // container whose body minimum is 200 by 100, inside a 200 by 120 menu, qualifies.
        final boolean b = (containerSize.equals((Object) minimumSize) && panel.popupMenu.getSize().height >= containerSize.height && panel.popupMenu.getSize().width >= containerSize.width) ? true : false;
        if (b)
        {
            this.owner.bodyComponent.setSize(containerSize);
            this.owner.popupMenu.revalidate();
        }
        else
        {
            // Otherwise a ResizeTask for this layout is queued on the AWT event queue to run
            // later, in place of resizing now.
            EventQueue.invokeLater(new ResizeTask(this));
        }
    }

    public final Dimension minimumLayoutSize(final Container container)
    {
        return this.owner.bodyComponent.getMinimumSize();
    }

    public final Dimension preferredLayoutSize(final Container container)
    {
        return this.owner.bodyComponent.getMinimumSize();
    }

    /**
     * Components are not tracked, because layoutContainer works only on the owner's body
     * component.
     */
    public final void addLayoutComponent(final String s, final Component component)
    {
    }

    public final void removeLayoutComponent(final Component component)
    {
    }
}
