package unnamed;

import wmt.common.framework.Attribute;

/**
 * A module status made of the overall status and the statuses of the two protection paths.
 */
final class CombinedStatus implements ModuleStatus
{
    private final StatusType overall;
    private final StatusType primary;
    private final StatusType secondary;

    CombinedStatus(StatusType overall, StatusType primary, StatusType secondary)
    {
        this.overall = overall;
        this.primary = primary;
        this.secondary = secondary;
    }

    public StatusType statusFor(Attribute attribute)
    {
        return attribute == Attribute.PRIMARY ? primary : attribute == Attribute.SECONDARY ? secondary : overall;
    }
}
