package unnamed;

/**
 * Raises the node's checking plug-in alarm while the module in the node's slot is being checked.
 */
final class CheckingPlugInHandler implements Condition
{
    private final ServiceNode node;

    CheckingPlugInHandler(ServiceNode node)
    {
        this.node = node;
    }

    public boolean isSatisfied()
    {
        return node.serviceModel.isChecking(node.channelModel);
    }
}
