package unnamed;

import wmt.common.framework.PortGroup;

/** Registers the ports of a diagram's nodes with its dependency registry; a cell's entries are its ports. */
public interface PortRegistrar extends EntryFactory
{
    void addPort(DependencyRegistry registry, ConnectionCellView cell, HierarchyNode node, PortGroup kind, PortType port);

    default void create(DependencyRegistry registry, ConnectionCellView cell, HierarchyNode node, PortGroup kind, PortType port)
    {
        addPort(registry, cell, node, kind, port);
    }
}
