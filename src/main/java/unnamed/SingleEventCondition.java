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
        // When the owner is active or the oid is not valid, the state is taken as false before it
        // is compared with expected.
        boolean state = false;
        if(!MonitoredAlarmService.access$700(owner) && MonitoredAlarmService.access$800(owner, oid))
            state = MonitoredAlarmService.access$1000(owner, oid);
        return Preconditions.equalOrNull(state, expected);
    }

    private EventOID oid;
    private boolean expected;
    private MonitoredAlarmService owner;
}
