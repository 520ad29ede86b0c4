package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** Lays out a PopupPanel's panel in its popup: the body fills it, at its preferred size at least. */
final class PopupLayout implements LayoutManager
{
    private final PopupPanel owner;

    PopupLayout(PopupPanel owner)
    {
        this.owner = owner;
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return withInsets(parent, owner.bodyComponent.getPreferredSize());
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return withInsets(parent, owner.bodyComponent.getMinimumSize());
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        owner.bodyComponent.setBounds(in.left, in.top, parent.getWidth() - in.left - in.right,
            parent.getHeight() - in.top - in.bottom);
    }

    private static Dimension withInsets(Container parent, Dimension size)
    {
        Insets in = parent.getInsets();
        return new Dimension(size.width + in.left + in.right, size.height + in.top + in.bottom);
    }
}
