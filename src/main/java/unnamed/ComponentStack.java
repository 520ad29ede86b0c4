/*
 * Keeps an ordered list of components and a running sum of their preferred heights. Every add or
 * remove at either end updates the sum, so the stacked height with spacing is available without
 * measuring again.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.LinkedList;

public final class ComponentStack
{
	private LinkedList components;
    private int totalHeight;
    private LayoutConfig layoutConfig;

    public ComponentStack(LayoutConfig config)
    {
        this.layoutConfig = config;
        this.components = new LinkedList();
        this.totalHeight = 0;
    }

    public final void addLast(Component component)
    {
        this.components.add(component);
        // The sum uses the preferred height at the moment of the call, and removals subtract the
        // height current at removal time.
        this.totalHeight += component.getPreferredSize().height;
    }

    public final void addFirst(Component component)
    {
        this.components.add(0, component);
        this.totalHeight += component.getPreferredSize().height;
    }

    public final int getTotalHeight()
    {
        // Adds one spacing gap per neighbouring pair. Heights 20, 30 and 10 with spacing 5 give 60
        // + 5*2 = 70; an empty stack yields minus the spacing.
        return this.totalHeight + this.layoutConfig.spacing * (this.components.size() - 1);
    }

    public final Component removeLast()
    {
        Component component;
        // LinkedList throws NoSuchElementException when the stack is empty, so check isEmpty
        // first.
        this.totalHeight -= (component = ( Component )this.components.removeLast()).getPreferredSize().height;
        return component;
    }

    public final Component removeFirst()
    {
        Component component;
        this.totalHeight -= (component = ( Component )this.components.removeFirst()).getPreferredSize().height;
        return component;
    }

    public final boolean isEmpty()
    {
        return this.components.isEmpty();
    }

    public final Iterator iterator()
    {
        return this.components.iterator();
    }
}
