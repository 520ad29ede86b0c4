package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * The filters of the protection layout: which of the scope's hierarchy nodes it shows.
 */
public final class FilterFactory
{
    private FilterFactory()
    {
    }

    /** Nodes that hold a component (an indexed context) that can take part in protection. */
    public static Accessor createProtectableFilter(Scope scope)
    {
        return new ConstantValue(new NodePredicate(null));
    }

    /** Nodes that hold a component the scope's protection manager has an active pairing for. */
    public static Accessor createProtectedFilter(Scope scope)
    {
        final ProtectionManager manager = ProtectionManager.getInstance(scope);
        return new CompositeValue(new Accessor[] {new ValueWrapper(manager)}, args -> new NodePredicate(manager));
    }

    /** Applies to a node when it or one of its descendants matches. */
    private static final class NodePredicate implements ObjectPredicate
    {
        private final ProtectionManager manager;

        NodePredicate(ProtectionManager manager)
        {
            this.manager = manager;
        }

        public boolean applies(Object value)
        {
            HierarchyNode node = (HierarchyNode) value;
            ComponentContext context = node.getItem();
            if (context != null && context.isComponent()
                && (manager == null || manager.getProtectionInfo2(context).isActive()))
            {
                return true;
            }
            HierarchyNode[] children = node.getChildren();
            for (int i = 0; i < children.length; i++)
            {
                if (applies(children[i]))
                {
                    return true;
                }
            }
            return false;
        }
    }
}
