package unnamed;

/**
 * Where a port channel's trunk values are read: the owner, the node and the channel.
 */
public interface ParamSource
{
    Owner getOwner();

    HierarchyNode getNode();

    PortChannel getChannel();
}
