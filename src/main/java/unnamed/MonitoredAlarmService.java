/*
 * An abstract alarm service built on a sensor model and an alarm registry. It declares itself
 * always available and re-evaluates whenever its monitored sensor model changes. Subclasses build
 * conditions over event OIDs, either for a single event or for any of several. setStatusSource
 * ties a line and a status to a condition, and getPorts returns the statuses of a line whose
 * conditions currently hold. The static helpers check that both dependencies are available,
 * whether an OID has a definition, and whether its alarm is active in the sensor model.
 */
package unnamed;

import wmt.common.framework.EventOID;

public abstract class MonitoredAlarmService extends AlarmServiceBase
{

    public MonitoredAlarmService(String id, Registry alarmModel, wmt.common.sensormodels.ValueListener sensor, wmt.common.framework.ServiceDescriptor owner)
    {
        super(owner);
        // Both dependencies must be non-null; the owner descriptor is passed to the base class
        // unchecked.
        Preconditions.checkNoNulls(alarmModel, sensor);
        setAlwaysAvailable();
        sensorModel = sensor;
        this.alarmModel = alarmModel;
        addServiceDependencies(sensor, true);
        addServiceDependencies(alarmModel, true);
        // The sensor model, not the alarm registry, is added as a monitored model.
        addMonitoredModel(sensorModel);
    }

    protected final Condition createSingleMonitor(EventOID type, boolean risemonitor)
    {
        return new SingleEventCondition(this, type, risemonitor);
    }

    protected final Condition createMultiMonitor(EventOID types[], boolean risemonitor)
    {
        return new AnyEventCondition(this, types, risemonitor);
    }

    /**
     * This and createGroupCondition both produce the same any-of condition as createMultiMonitor.
     */
    protected final Condition createEventSensors(EventOID types[], boolean risemonitor)
    {
        return createMultiMonitor(types, risemonitor);
    }

    protected final Condition createGroupCondition(EventOID types[], boolean risemonitor)
    {
        return createMultiMonitor(types, risemonitor);
    }

    /**
     * The state (a tributary status) that line shows while the condition holds; the condition is
     * watched as an alarm of the line, so its changes are told.
     */
    protected final void setStatusSource(int line, wmt.common.framework.TributaryStatus status, Condition condition)
    {
        // The lock guards only the list, which getPorts reads under the same monitor;
        // addAlarmMonitor runs outside it.
        synchronized (this)
        {
            // Each entry is stored as {line, status, condition} and read back by position 0, 1 and
            // 2; registering the same line twice keeps both entries.
            statusSources.add(new Object[] {Integer.valueOf(line), status, condition});
        }
        addAlarmMonitor(line, null, condition);
    }

    /** The states raised on the line. */
    public synchronized wmt.common.framework.Alarm[] getPorts(int line)
    {
        // For example, with entries (1, A, holding), (2, B, holding) and (1, C, not holding),
        // getPorts(1) returns just A, in registration order.
        java.util.List raised = new java.util.ArrayList();
        for (java.util.Iterator i = statusSources.iterator(); i.hasNext();)
        {
            Object[] source = (Object[]) i.next();
            // Conditions are tested at call time, so the result reflects their current state and
            // not their state when registered.
            if (((Integer) source[0]).intValue() == line && ((Condition) source[2]).isSatisfied())
                raised.add(source[1]);
        }
        return (wmt.common.framework.Alarm[]) raised.toArray(new wmt.common.framework.Alarm[raised.size()]);
    }

    /** The other name of getPorts (PortTableModel4's status column). */
    public wmt.common.framework.Alarm[] getStatus(int line)
    {
        return getPorts(line);
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event)
    {
        reevaluate();
    }

    static boolean isServiceUnavailable(MonitoredAlarmService service)
    {
        // Returns true as soon as either the alarm registry or the sensor model is unavailable.
        if(service.alarmModel.isServiceAvailable() && service.sensorModel.isServiceAvailable())
            return false;
        return true;
    }

    static boolean hasDefinition(MonitoredAlarmService service, EventOID oid)
    {
        if(service.alarmModel.findDefinition(oid) != null)
            return true;
        return false;
    }

    static boolean isAlarmActive(MonitoredAlarmService service, EventOID oid)
    {
        wmt.common.framework.EventDefinition definition;
        if((definition = service.alarmModel.findDefinition(oid)) == null)
        {
            // With assertions enabled, a missing definition throws AssertionError; with them
            // disabled the alarm is reported as inactive.
            if(!assertionsDisabled)
                throw new AssertionError((new StringBuffer()).append("An alarm definition cannot be found for event OID ").append(oid).toString());
            return false;
        }
        // The query visits the sensor model through accept and then reports whether the defined
        // alarm is active there.
        AlarmStateQuery query = new AlarmStateQuery(definition);
        service.sensorModel.accept(query);
        return query.isActive();
    }

    final wmt.common.sensormodels.ValueListener sensorModel;
    final Registry alarmModel;
    private final java.util.List statusSources = new java.util.ArrayList();
    /**
     * True when assertions are disabled for this class; it is computed once at class load.
     */
    static boolean assertionsDisabled = !(unnamed.MonitoredAlarmService.class).desiredAssertionStatus();
}
