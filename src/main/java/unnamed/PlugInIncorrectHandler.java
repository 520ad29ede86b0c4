package unnamed;

/**
 * Raises the node's plug-in incorrect alarm: the module in the node's slot is not the one the
 * component is configured for.
 */
final class PlugInIncorrectHandler implements Condition
{
    private final ServiceNode node;

    PlugInIncorrectHandler(ServiceNode node)
    {
        this.node = node;
    }

    public boolean isSatisfied()
    {
        return node.controller.isMismatch();
    }
}
