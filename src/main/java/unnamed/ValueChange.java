package unnamed;

import wmt.common.framework.EventOID;

/**
 * What an alarm status sensor (sensormodels.ValueListener.onValueChanged) is handed: it tells the
 * visitor whether the alarm of the visitor's OID is raised.
 */
public interface ValueChange
{
    EventOID getEventOid();

    void setActive(boolean active);
}
