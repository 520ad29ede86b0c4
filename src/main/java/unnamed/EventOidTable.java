package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

/**
 * A simple model of a device where the status/control logic is controlled
 * via a few predetermined OIDs.  Each device has four OIDs.
 */
public final class EventOidTable extends ServiceNode
{
    private final EventOID statusOid;
    private final EventOID thresholdOid;
    private final EventOID controlOid;
    private final EventOID modeOid;
    

    /**
     * Constructor.
     * 
     * @param baseOid base object identifier; status is at .1.1, control at
     * .2, mode at .3 and threshold at .4.
     */
    public EventOidTable(String context, Registry registry, 
        ValueListener listener, PhysicalStatusModel alarmModel, 
        PhysicalLocation location, String baseOid,
        ConfigurableComponent parent, ServiceDescriptor descriptor)
    {
        super(context, registry, listener, alarmModel, location, parent, descriptor);
        
        // Status sits one level deeper than the others: base "B" gives "B.1.1", while control,
        // mode and threshold are "B.2", "B.3" and "B.4".
        statusOid = new EventOID(baseOid + ".1.1");
        thresholdOid = new EventOID(baseOid + ".4");
        controlOid = new EventOID(baseOid + ".2");
        modeOid = new EventOID(baseOid + ".3");
    }

    
    protected final void initialize()
    {
        // The base monitors are set up first, then one alarm monitor per OID, all at index 0.
        super.initialize();
        addAlarmMonitor(0, AlarmType.replacementRequired,
            createSingleMonitor(statusOid, false));
        addAlarmMonitor(0, AlarmType.configurationProblem,
            createSingleMonitor(controlOid, false));
        addAlarmMonitor(0, AlarmType.systemWarning,
            createSingleMonitor(thresholdOid, false));
        addAlarmMonitor(0, AlarmType.diagnosticsActive,
            createSingleMonitor(modeOid, false));
    }
}
