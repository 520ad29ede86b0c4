package unnamed;

import java.util.TreeSet;

/**
 * The distinct contexts paired in the protection the card's primary ODU is in.
 */
final class UniqueCombiner implements Evaluator
{
    private final ProtectionFilters owner;
    private final ProtectionManager protectionManager;

    UniqueCombiner(ProtectionFilters owner, ProtectionManager protectionManager)
    {
        this.owner = owner;
        this.protectionManager = protectionManager;
    }

    public final Object evaluate(Accessor[] args)
    {
        return new TreeSet(owner.findLine(protectionManager).getItems());
    }
}
