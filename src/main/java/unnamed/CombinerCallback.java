package unnamed;

/**
 * A control's view value: its pending setting.
 */
final class CombinerCallback implements Evaluator
{
    private final ChildNode node;

    CombinerCallback(ChildNode node)
    {
        this.node = node;
    }

    public Object evaluate(Accessor[] args)
    {
        return node.pendingPrimary.getValue();
    }
}
