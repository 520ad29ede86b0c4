package unnamed;

import wmt.common.framework.Attribute;

/**
 * A module status that is one status for every attribute.
 */
final class StatusLeaf implements ModuleStatus
{
    private final StatusType status;

    StatusLeaf(StatusType status)
    {
        this.status = status;
    }

    public StatusType statusFor(Attribute attribute)
    {
        return status;
    }
}
