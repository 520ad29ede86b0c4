package unnamed;

/**
 * Raises the node's module failure alarm when the module in the node's slot has failed.
 */
final class ModuleFailureHandler implements Condition
{
    private final ServiceNode node;

    ModuleFailureHandler(ServiceNode node)
    {
        this.node = node;
    }

    public boolean isSatisfied()
    {
        return node.serviceModel.isFaulted(node.channelModel);
    }
}
