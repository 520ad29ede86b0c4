package unnamed;


import wmt.common.components.ChannelSelectionModel;
import wmt.common.framework.ComponentEntry;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TributaryStatus;
import wmt.common.sensormodels.ValueListener;

/**
 * The MONITORED_ALARMS model: the tributary states raised on each line. Every alarm definition of
 * the registry under the node's OID whose name is a tributary state is watched on the line (its
 * index) it names; a line's ports are the states whose alarm is on.
 */
public final class MonitoredAlarmModel extends MonitoredAlarmService implements PortProvider {
    private static final TributaryStatus[] STATES = {
        TributaryStatus.TributaryOutFailure, TributaryStatus.TributaryOutAis, TributaryStatus.TributaryInLos,
        TributaryStatus.TributaryInAis, TributaryStatus.LineFacingLoopback, TributaryStatus.RadioFacingLoopback,
        TributaryStatus.PrbsTestActive};
    private final String prefix;

    public MonitoredAlarmModel(String id, ChannelSelectionModel alarms, ValueListener sensor, String oid,
                               boolean extended, ServiceDescriptor descriptor) {
        super(id, alarms, sensor, descriptor);
        Preconditions.checkNoNulls(oid);
        this.prefix = oid + ".";
    }

    protected final void initialize() {
        super.initialize();
        ComponentEntry[] entries = alarmModel.getEntries();
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] == null || !entries[i].getOid().getDotString().startsWith(prefix))
                continue;
            EventDefinition definition = alarmModel.findDefinition(entries[i].getOid());
            TributaryStatus state = stateNamed(definition == null ? null : definition.getName());
            if (state == null)
                continue;
            setStatusSource(entries[i].getIndex(), state, createSingleMonitor(entries[i].getOid(), true));
        }
    }

    private static TributaryStatus stateNamed(String name) {
        for (int i = 0; name != null && i < STATES.length; i++)
            if (STATES[i].getName().equalsIgnoreCase(name))
                return STATES[i];
        return null;
    }
}
