package unnamed;

/**
 * Immutable value object holding a set of items with a label.
 */
public final class ItemGroup
{
    private final wmt.common.framework.ConfigurableComponent[] items;
    private final String label;

    /**
     * The array is stored as given and returned as is by getItems, so changes to its elements show
     * through every holder.
     */
    public ItemGroup(final wmt.common.framework.ConfigurableComponent[] items, final String label)
    {
        this.items = items;
        this.label = label;
    }

    /**
     * Gets the items.
     *
     * @return The items.
     */
    public final wmt.common.framework.ConfigurableComponent[] getItems()
    {
        return items;
    }

    /**
     * Gets the label for the items.
     *
     * @return The name of the items.
     */
    public final String getLabel()
    {
        return label;
    }
}
