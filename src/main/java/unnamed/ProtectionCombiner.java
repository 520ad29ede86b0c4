package unnamed;

/**
 * The protection context of the pairing the card's primary ODU is in.
 */
final class ProtectionCombiner implements Evaluator
{
    private final ProtectionFilters owner;
    private final ProtectionManager protectionManager;

    ProtectionCombiner(ProtectionFilters owner, ProtectionManager protectionManager)
    {
        this.owner = owner;
        this.protectionManager = protectionManager;
    }

    public final Object evaluate(Accessor[] args)
    {
        return owner.findLine(protectionManager).getOidA();
    }
}
