package unnamed;

/**
 * Whether the dual ODU filters apply: they do once the terminal is known.
 */
final class SourceCombiner implements Evaluator
{
    private final ProtectionFilters owner;

    SourceCombiner(ProtectionFilters owner)
    {
        this.owner = owner;
    }

    public final Object evaluate(Accessor[] args)
    {
        return BooleanExpression.toBoolean(args[0].getValue() != null);
    }
}
