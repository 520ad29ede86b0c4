/*
 * Checks whether one alarm event on a monitored alarm service is in the expected state.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class SingleEventCondition
    implements Condition
{

    SingleEventCondition(MonitoredAlarmService owner, EventOID oid, boolean expected)
    {
        this.owner = owner;
        this.oid = oid;
        this.expected = expected;
    }

    @Override
    public final boolean isSatisfied()
    {
        // When the service is unavailable or has no definition for the event, the state stays
        // false, so the condition holds only if false is expected.
        boolean state = false;
        if(!MonitoredAlarmService.isServiceUnavailable(owner) && MonitoredAlarmService.hasDefinition(owner, oid))
            state = MonitoredAlarmService.isAlarmActive(owner, oid);
        return Preconditions.equalOrNull(state, expected);
    }

    private EventOID oid;
    private boolean expected;
    private MonitoredAlarmService owner;
}
