/*
 * Sensor node that first runs the base node's initialization and then attaches five alarm types to
 * event sensors built from fixed event identifiers. The status, summary, details and history
 * identifiers each back one alarm through a single sensor. The seven detail identifiers are
 * grouped into one sensor set behind the system-failure alarm. Every registration uses index 0 and
 * passes false to the sensor factories.
 */
package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public final class AlarmSensorModel extends ServiceNode
{
    private static final EventOID STATUS_OID = new EventOID("7.3.1.10.1.1");
    private static final EventOID DETAILS_OID = new EventOID("7.3.1.10.4");
    /**
     * These seven identifiers are grouped so that all of them feed the one system-failure alarm
     * registered in initialize.
     */
    private static final EventOID[] DETAIL_OIDS = new EventOID[]{
            new EventOID("7.3.1.10.4.1.1.1"),
            new EventOID("7.3.1.10.4.1.2.1"),
            new EventOID("7.3.1.10.4.1.3.1"),
            new EventOID("7.3.1.10.4.1.4.1"),
            new EventOID("7.3.1.10.4.1.5.1"),
            new EventOID("7.3.1.10.4.2.2"),
            new EventOID("7.3.1.10.4.2.1.4")};
    private static final EventOID SUMMARY_OID = new EventOID("7.3.1.10.2");
    private static final EventOID HISTORY_OID = new EventOID("7.3.1.10.3");

    public AlarmSensorModel(String name, Registry registry,
                            ValueListener parent,
                            PhysicalStatusModel statusModel,
                            PhysicalLocation location,
                            ConfigurableComponent configObj, ServiceDescriptor serviceDescriptor)
    {
        super(name, registry, parent, statusModel, location, configObj, serviceDescriptor);
    }

    protected final void initialize()
    {
        // This runs before any registration, so the base node is fully set up before alarms are
        // attached to it.
        super.initialize();

        registerAlarm(0, AlarmType.replacementRequired, createEventSensor(STATUS_OID, false));
        registerAlarm(0, AlarmType.configurationProblem, createEventSensor(SUMMARY_OID, false));
        registerAlarm(0, AlarmType.systemWarning, createEventSensor(DETAILS_OID, false));
        registerAlarm(0, AlarmType.systemFailure, createEventSensors(DETAIL_OIDS, false));
        registerAlarm(0, AlarmType.diagnosticsActive, createEventSensor(HISTORY_OID, false));
    }
}
