package unnamed;

import wmt.common.framework.ContextKeys;
import wmt.common.framework.ProtectionType;

/**
 * Writes the dual ODU flag: true pairs the card's primary and secondary ODUs in dual ODU
 * protection, false removes the pairing its primary ODU is in.
 */
final class FilterState implements ArgumentProcessor
{
    private final ProtectionFilters owner;
    private final ProtectionManager protectionManager;

    FilterState(ProtectionFilters owner, ProtectionManager protectionManager)
    {
        this.owner = owner;
        this.protectionManager = protectionManager;
    }

    public final void process(Object value, Accessor[] args)
    {
        if (Boolean.TRUE.equals(value))
        {
            protectionManager.protectPair(owner.context.getChild(ContextKeys.PRIMARY),
                owner.context.getChild(ContextKeys.SECONDARY), ProtectionType.DUAL_ODU_PROTECTION);
        }
        else
        {
            protectionManager.removePairing(owner.findLine(protectionManager).getOidA());
        }
    }
}
