/*
 * Resolves a live accessor for the terminal-wide Ethernet port mode through the owner, at the root
 * context.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * The terminal's Ethernet port mode.
 */
final class ModeAccessor
{
    /**
     * No instances are made; the class only offers create.
     */
    private ModeAccessor()
    {
    }

    static Accessor create(Owner owner)
    {
        return owner.resolve(ServiceRequest.create(ComponentContext.ROOT, Attributes2.PORT_MODE));
    }
}
