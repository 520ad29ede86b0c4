/*
 * Sensor node that attaches three alarms to single event sensors after base initialization.
 * Replacement required goes to the state identifier, configuration problem to the software status
 * identifier, and diagnostics active to the alarm details identifier. Every registration uses
 * index 0 and passes false to the sensor factory.
 */
package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public final class StatusSensorModel extends ServiceNode
{
    private static final EventOID STATE_OID = new EventOID("7.3.1.2.1.1");
    private static final EventOID SOFTWARE_STATUS_OID;
    private static final EventOID ALARM_DETAILS_OID;

    static
    {
        new EventOID("7.3.1.2.3");
        SOFTWARE_STATUS_OID = new EventOID("7.3.1.2.2");
        ALARM_DETAILS_OID = new EventOID("7.3.1.2.4");
    }

    public StatusSensorModel(String name, Registry registry,
                             ValueListener parent,
                             PhysicalStatusModel statusModel,
                             PhysicalLocation location,
                             ConfigurableComponent configObj, ServiceDescriptor serviceDescriptor)
    {
        super(name, registry, parent, statusModel, location, configObj, serviceDescriptor);
    }

    protected final void initialize()
    {
        // This runs before the registrations, so the base node is set up before any alarm is
        // attached to it.
        super.initialize();

        registerAlarm(0, AlarmType.replacementRequired, createEventSensor(STATE_OID, false));
        registerAlarm(0, AlarmType.configurationProblem, createEventSensor(SOFTWARE_STATUS_OID, false));
        registerAlarm(0, AlarmType.diagnosticsActive, createEventSensor(ALARM_DETAILS_OID, false));
    }
}
