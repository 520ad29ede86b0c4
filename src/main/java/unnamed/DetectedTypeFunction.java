package unnamed;

/**
 * The component type detected at the component of a detection entry.
 */
final class DetectedTypeFunction implements Evaluator
{
    private final Accessor entry;

    DetectedTypeFunction(ModelOperands owner, Accessor entry)
    {
        this.entry = entry;
    }

    public Object evaluate(Accessor[] operands)
    {
        return ((ComponentDetectionInfo) entry.getValue()).getDetectedComponentType();
    }
}
