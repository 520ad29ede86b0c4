/*
 * Descriptor that pairs two descriptors item by item, wrapping the i-th item of each in a
 * CompositeSource. getLabel returns the stored description and getHelp returns the stored name.
 * The pair is read-only when either part is read-only, and its priority is the sum of both
 * priorities.
 */
package unnamed;

public final class CompositeSource2 implements Descriptor
{
    private final String name;
    private final String description;
    private final Descriptor first;
    private final Descriptor second;

    public CompositeSource2(final String name, final String description, final Descriptor first, final Descriptor second)
    {
        super();
        this.name = name;
        this.description = description;
        this.first = first;
        this.second = second;
    }

    public final String getLabel()
    {
        return this.description;
    }

    public final DataSource[] getItems(final PanelSwitcher switcher)
    {
        final DataSource[] firstItems = this.first.getItems(switcher);
        final DataSource[] secondItems = this.second.getItems(switcher);
        // The result has as many items as the shorter list, and the extra items of the longer list
        // are dropped. For example, 3 and 5 items give 3 composites, and an empty side gives an
        // empty array.
        final DataSource[] array = new DataSource[Math.min(firstItems.length, secondItems.length)];
        for (int i = 0; i < firstItems.length && i < secondItems.length; ++i)
        {
            array[i] = new CompositeSource(firstItems[i], secondItems[i]);
        }
        return array;
    }

    public final String getHelp()
    {
        return this.name;
    }

    public final boolean isReadOnly()
    {
        if (!this.first.isReadOnly() && !this.second.isReadOnly())
        {
            return false;
        }
        return true;
    }

    public final int getPriority()
    {
        // Example: priorities 2 and 5 give 7.
        return this.first.getPriority() + this.second.getPriority();
    }
}
