/*
 * Registers five alarms for a service node, using event OIDs made by adding suffixes to a base
 * OID. The constructor builds the OIDs. After the superclass setup, initialize attaches each OID
 * to an alarm type at index 0.
 */
package unnamed;

import wmt.common.framework.EventOID;

public final class EventOidSet extends ServiceNode
{
    public EventOidSet(String name, Registry objects, wmt.common.sensormodels.ValueListener statusComponent, wmt.common.framework.PhysicalStatusModel componentStatus, wmt.common.framework.PhysicalLocation address,
            String oid, wmt.common.framework.ConfigurableComponent openValue, wmt.common.framework.ServiceDescriptor domain)
    {
        super(name, objects, statusComponent, componentStatus, address, openValue, domain);
        
        // The base OID must be non-null before the suffixes are appended.
        Preconditions.checkNoNulls(oid);

        // For a base of "1.3.6" this gives "1.3.6.1.1", and the lines below give ".2", ".3",
        // ".4.1" and ".4.2" on the same base.
        alarmOid = new EventOID(oid + ".1.1");
        stateOid =  new EventOID(oid + ".2");
        thresholdOid = new EventOID(oid + ".3");
        rangeMinOid = new EventOID(oid + ".4.1");
        rangeMaxOid = new EventOID(oid + ".4.2");
    }
    
    protected final void initialize()
    {
        // Superclass initialization runs before any alarm is added.
        super.initialize();
        
        addAlarm(0, wmt.common.framework.AlarmType.replacementRequired, createEvent(alarmOid, false));
        
        addAlarm(0, wmt.common.framework.AlarmType.configurationProblem, createEvent(stateOid, false));
        
        addAlarm(0, wmt.common.framework.AlarmType.systemFailure, createEvent(rangeMinOid, false));
        
        addAlarm(0, wmt.common.framework.AlarmType.systemWarning, createEvent(rangeMaxOid, false));
        
        addAlarm(0, wmt.common.framework.AlarmType.diagnosticsActive, createEvent(thresholdOid, false));
    }
    
	private final EventOID alarmOid;

	private final EventOID stateOid;

	private final EventOID thresholdOid;

	private final EventOID rangeMinOid;

	private final EventOID rangeMaxOid;
}
