/*
 * Reports whether any of several alarm events on a monitored alarm service is in the expected
 * state, checking each event in turn and stopping at the first match.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class AnyEventCondition implements Condition {

    AnyEventCondition(MonitoredAlarmService owner, EventOID oids[], boolean expected)
    {
        this.owner = owner;
        this.oids = oids;
        this.expected = expected;
    }

    @Override
    public final boolean isSatisfied()
    {
        // An event the service cannot evaluate, because the service is unavailable or has no
        // definition for it, counts as a match only when the expected state is true; an empty
        // array yields false.
        for(int i = 0; i < oids.length; i++)
        {
            EventOID oid = oids[i];
            if(!MonitoredAlarmService.isServiceUnavailable(owner) && MonitoredAlarmService.hasDefinition(owner, oid))
            {
                if(Preconditions.equalOrNull(MonitoredAlarmService.isAlarmActive(owner, oid), expected))
                    return true;
            } else
            if(expected)
                return true;
        }

        return false;
    }

    private EventOID oids[];
    private boolean expected;
    private MonitoredAlarmService owner;
}
