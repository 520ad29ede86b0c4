package unnamed;

/**
 * Whether the card's two ODUs are paired in dual ODU protection.
 */
final class FilterCombiner implements Evaluator
{
    private final ProtectionFilters owner;
    private final ProtectionManager protectionManager;

    FilterCombiner(ProtectionFilters owner, ProtectionManager protectionManager)
    {
        this.owner = owner;
        this.protectionManager = protectionManager;
    }

    public final Object evaluate(Accessor[] args)
    {
        return ProtectionFilters.isDualOduSecondary(owner, protectionManager);
    }
}
