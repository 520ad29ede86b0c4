/*
 * Holds an alarm flag for each registered event OID and accepts an OID only when its flag is true.
 * It also makes model validity and data availability depend on an optional availability source.
 * setAlarm adds each OID once and clearAlarms empties the map, and both fire a state change.
 * refreshState recomputes the availability flag that isModelValid and isDataAvailable combine with
 * the base checks.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.EventOID;

/**
 * Keeps for each registered event OID whether it is used by an alarm.
 */
   public final class AlarmEventRegistry extends wmt.common.framework.ServiceComponentBase
   implements OidSource, EventFilter{
    /**
     * Alarm flag (Boolean) of each registered event OID
     */
    private final Map alarmByOid = new HashMap();
    /**
     * Used to decide availability of model
     */
    private wmt.common.framework.Equatable alarmStatusSource;
    /**
     * Whether the alarm status is available; always true without a source
     */
    private boolean alarmStatusAvailable;

    public AlarmEventRegistry(wmt.common.framework.Equatable availabilityFlagOID, wmt.common.framework.ServiceDescriptor serviceDescriptor) {
        super(serviceDescriptor);
        this.alarmStatusSource = availabilityFlagOID;
        // With a source, the flag starts false and waits for refreshState to read it; without one
        // it is true from the start.
        if (availabilityFlagOID != null) { 
            this.addServiceDependencies(availabilityFlagOID);
        } else {
            alarmStatusAvailable = true;
        } 
        this.setAlwaysAvailable();
    }

    public final boolean accepts(EventOID property) {
        if (property == null) {
            throw new NullPointerException();
        } else {
            try {
                // An unregistered OID gives null, and unboxing null throws the
                // NullPointerException caught below, so the OID is rejected instead of failing.
                return (Boolean)this.alarmByOid.get(property);
            } catch (NullPointerException unregistered) {
                // OID not registered
                return false;
            }
        }
    }

    public final void clearAlarms() {
        this.alarmByOid.clear();
        this.fireStateChanged(true);
    }

    public final void setAlarm(boolean value, EventOID property) {
        if (property == null) {
            throw new NullPointerException();
        } else if (this.alarmByOid.containsKey(property)) {
            throw new IllegalArgumentException(new StringBuffer().append("This Event OID: ").append(property.getDotString()).append(" is already in _alarmUsedByEventOID").toString());
        } else {
            this.alarmByOid.put(property, BooleanExpression.toBoolean(value));
            this.fireStateChanged(true);
        }
    }

    protected final void refreshState() {
        super.refreshState();
        // Runs after the base refresh, so the availability seen by the two checks below is current
        // at that point.
        this.alarmStatusAvailable = this.alarmStatusSource == null || this.alarmStatusSource.isAlarmStatusAvailble();
    }

    public final boolean isModelValid() {
        // Valid only when the base check and the availability both hold.
        return super.isModelValid() && this.alarmStatusAvailable ? true : false;
    }

    protected final boolean isDataAvailable() {
        return super.isDataAvailable() && this.alarmStatusAvailable ? true : false;
    }
}
