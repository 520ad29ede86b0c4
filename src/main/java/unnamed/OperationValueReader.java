package unnamed;

/**
 * Reads a TreeNodeWrapper's value: the result of its operation over the operands.
 */
final class OperationValueReader implements Evaluator
{
    private final TreeNodeWrapper owner;
    private final Operation node;

    OperationValueReader(TreeNodeWrapper owner, Operation node)
    {
        this.owner = owner;
        this.node = node;
    }

    public Object evaluate(Accessor[] args)
    {
        return node.operate();
    }
}
