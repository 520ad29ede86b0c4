package unnamed;

import wmt.common.framework.PortDirection;

/**
 * Registers a diagram node with the diagram's dependency registry for one direction of its
 * component, so that the mouse over the node reaches the diagram's handlers with the matcher of
 * the node's connectable. A null registry registers nothing.
 */
public final class HostRegistrar
{
    public void register(DependencyRegistry registry, ComponentHost2 host, HierarchyNode root, PortDirection direction, HierarchyNode context)
    {
        if (registry != null && context != null)
            registry.addDependent(new ConnectableMatcher(CircuitConnectable.of(context.getItem(), direction)), host);
    }

    public void bind(DependencyRegistry registry, ComponentHost2 host, HierarchyNode root, PortDirection direction, HierarchyNode context)
    {
        register(registry, host, root, direction, context);
    }

    public void export(DependencyRegistry registry, ComponentHost2 host, HierarchyNode root, PortDirection direction, HierarchyNode context)
    {
        register(registry, host, root, direction, context);
    }
}
