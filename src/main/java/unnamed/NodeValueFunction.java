package unnamed;

/**
 * A value of a protection model as it stands for one node of the tree.
 */
final class NodeValueFunction implements Evaluator
{
    private final HierarchyNode node;
    private final Accessor value;

    NodeValueFunction(HierarchyNode node, Accessor value)
    {
        this.node = node;
        this.value = value;
    }

    public Object evaluate(Accessor[] args)
    {
        return value.getValue();
    }
}
