/*
 * Service interface for a manager of nodes identified by SortableEntry. Each node can hold an
 * entry and a parent entry, both RemoteService, along with a NodeState, an expanded flag and
 * MtuSize metadata. Nodes can be found from a value context or from an entry, and can be removed.
 * The manager itself reports enabled, active, locked, dirty, valid and ready flags, and holds a
 * default node state, a root Configuration and an OspfAreaId configuration. Enabled, the default
 * state and the configuration can also be set.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public abstract interface TopologyManager extends ServiceInterface
{

    public abstract boolean isEnabled();

    public abstract boolean isActive();

    public abstract void setEnabled(boolean enabled);

    public abstract boolean isLocked();

    public abstract NodeState getDefaultState();

    public abstract void setDefaultState(NodeState state);

    public abstract SortableEntry lookupNode(ValueContext context);

    public abstract RemoteService getEntry(SortableEntry node);

    public abstract RemoteService getParentEntry(SortableEntry node);

    public abstract boolean hasEntry(SortableEntry node);

    public abstract NodeState getState(SortableEntry node);

    public abstract void setEntry(SortableEntry node, RemoteService entry);

    public abstract void setParentEntry(SortableEntry node, RemoteService entry);

    public abstract void setExpanded(SortableEntry node, boolean expanded);

    public abstract void setState(SortableEntry node, NodeState state);

    public abstract SortableEntry[] getNodes();

    public abstract Configuration getRoot();

    public abstract void removeNode(SortableEntry node);

    public abstract OspfAreaId getConfig();

    public abstract MtuSize getMetadata(SortableEntry node);

    public abstract void setMetadata(SortableEntry node, MtuSize metadata);

    public abstract boolean isDirty();

    public abstract boolean isValid();

    public abstract boolean isReady();

    public abstract void setConfig(OspfAreaId config);

    public abstract RemoteService getNodeEntry(SortableEntry node);

    public abstract SortableEntry findNodeByEntry(RemoteService entry);
}
