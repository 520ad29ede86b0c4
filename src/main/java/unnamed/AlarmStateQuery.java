package unnamed;

import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;

/**
 * Asks an alarm status sensor whether the alarm of one definition is raised: the sensor sets the
 * answer through setActive.
 */
final class AlarmStateQuery implements ValueChange
{
    private final EventDefinition definition;
    private boolean active;

    AlarmStateQuery(EventDefinition definition)
    {
        this.definition = definition;
    }

    public EventOID getEventOid()
    {
        return definition.getOid();
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    /** False until the sensor answers. */
    boolean isActive()
    {
        return active;
    }
}
