package unnamed;

/**
 * Writes a TreeNodeWrapper's value back through its operation's inverse.
 */
final class OperationValueWriter implements ArgumentProcessor
{
    private final TreeNodeWrapper owner;
    private final Operation node;

    OperationValueWriter(TreeNodeWrapper owner, Operation node)
    {
        this.owner = owner;
        this.node = node;
    }

    public void process(Object target, Accessor[] accessors)
    {
        node.inverse(target);
    }
}
