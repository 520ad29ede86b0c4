package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;

/**
 * The Ethernet mode of a node, read from its port mode through the owner.
 */
public final class CategoryBucketComponent extends ModelDependentService implements CategoryEditableBucket
{
    private final Accessor mode;

    public CategoryBucketComponent(ServiceDescriptor descriptor, ModelEntry entry, Owner owner, HierarchyNode node,
            ConfigurableComponent component)
    {
        super(descriptor, component);
        mode = EthernetTypes.forNode(owner, node);
        addModels(mode);
    }

    public EthernetType getMode()
    {
        return (EthernetType) mode.getValue();
    }
}
