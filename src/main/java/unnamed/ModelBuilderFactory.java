/*
 * Factory that declares three model keys and builds a history panel from the objects that a
 * context holds under those keys. getDescriptors lists the keys in the order service item,
 * configuration, item source. createRuntime casts each context value to that type, so the context
 * must hold matching objects.
 */
package unnamed;

import wmt.common.framework.ConfigurableComponent;

final class ModelBuilderFactory implements Describable2
{
	private final ModelIdentifier factoryKey;
	private final ModelIdentifier sourceKey;
	private final ModelIdentifier typeKey;

    ModelBuilderFactory()
    {
        this.factoryKey = new ModelIdentifier(ComponentKind.SERVICE_ITEM, ColorKey.DEFAULT);
        this.sourceKey = new ModelIdentifier(ComponentKind.CONFIGURATION, ColorKey.DEFAULT);
        // The item-source key uses the shared color key, while the other two keys use the default
        // one.
        this.typeKey = new ModelIdentifier(ComponentKind.ITEM_SOURCE, ColorKey.SHARED);
    }

    public final ModelIdentifier[] getDescriptors()
    {
        return new ModelIdentifier[]
        { this.factoryKey , this.sourceKey , this.typeKey };
    }

	// Create the history panel using the model keys to retrieve the instances
    public final ViewPanel createRuntime(final Context context)
    {
        final ServiceItem serviceItem = (ServiceItem) context.get(this.factoryKey);
        final ConfigurableComponent configuration = (ConfigurableComponent) context.get(this.sourceKey);
        final ItemSource2 itemSource = (ItemSource2) context.get(this.typeKey);
        // The panel's owner is the service item's content, its status entry is derived from the
        // configuration, and the item source is passed as it is.
        return new HistoryPanel((Owner) serviceItem.getContent(), LockOutBootPanel.createStatusEntry(configuration), itemSource);
    }
}
