package unnamed;

import wmt.common.framework.PortGroup;

/**
 * Registers a connection cell with a diagram's dependency registry for one kind of the connection
 * of a node, at one of its ports (NodeConfig.getEntryFactory).
 */
public interface EntryFactory
{
    void create(DependencyRegistry registry, ConnectionCellView cell, HierarchyNode node, PortGroup kind, PortType port);
}
