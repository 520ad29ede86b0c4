/*
 * ServiceNode variant that adds three fixed event-based alarms when initialised: replacement
 * required, configuration problem and diagnostics active.
 */
package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public final class EventedSensorModel extends ServiceNode
{

    public EventedSensorModel(String s, Registry registry, ValueListener valuelistener, PhysicalStatusModel physicalstatusmodel, PhysicalLocation physicallocation, ConfigurableComponent configurablecomponent, ServiceDescriptor descriptor)
    {
        super(s, registry, valuelistener, physicalstatusmodel, physicallocation, configurablecomponent, descriptor);
    }

    protected final void initialize()
    {
        // The inherited setup runs first, so whatever the base prepares exists before the alarms
        // are added.
        super.initialize();
        // All three alarms use index 0 and an alarm source created from a constant EventOID with
        // the flag false.
        addAlarm(0, AlarmType.replacementRequired, createAlarmSource(replacementOid, false));
        addAlarm(0, AlarmType.configurationProblem, createAlarmSource(configurationOid, false));
        addAlarm(0, AlarmType.diagnosticsActive, createAlarmSource(diagnosticsOid, false));
    }

    private static final EventOID replacementOid = new EventOID("7.3.1.6.1.1");
    private static final EventOID configurationOid = new EventOID("7.3.1.6.2");
    private static final EventOID diagnosticsOid = new EventOID("7.3.1.6.3");

}
