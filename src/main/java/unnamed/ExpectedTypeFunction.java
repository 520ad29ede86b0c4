package unnamed;

/**
 * The component type expected at the component of a detection entry.
 */
final class ExpectedTypeFunction implements Evaluator
{
    private final Accessor entry;

    ExpectedTypeFunction(ModelOperands owner, Accessor entry)
    {
        this.entry = entry;
    }

    public Object evaluate(Accessor[] operands)
    {
        return ((ComponentDetectionInfo) entry.getValue()).getExpectedComponentType();
    }
}
