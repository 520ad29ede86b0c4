package wmt.common.components;

import wmt.common.framework.EventOID;
import wmt.common.sensormodels.SensorUnit;

/**
 * Passes the events of one event OID (all occurrences of the selected event); none while no OID
 * is set.
 */
public final class EventOidFilter extends ModelFilter {

    private EventOID eventOid;

    public EventOidFilter(String name) {
        super(name);
    }

    public void setEventOid(EventOID eventOid) {
        if (eventOid == null ? this.eventOid != null : !eventOid.equals(this.eventOid)) {
            this.eventOid = eventOid;
            fireModelChanged();
        }
    }

    public boolean accepts(SensorUnit unit) {
        return unit.getEventOid().equals(eventOid);
    }
}
