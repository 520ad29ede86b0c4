package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.components.ChannelSelectionModel;
import wmt.common.framework.Alarm;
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
    private final List watched = new ArrayList();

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
            Condition raised = createSingleMonitor(entries[i].getOid(), true);
            synchronized (this) {
                watched.add(new Object[] {Integer.valueOf(entries[i].getIndex()), state, raised});
            }
            addAlarmMonitor(entries[i].getIndex(), null, raised);
        }
    }

    private static TributaryStatus stateNamed(String name) {
        for (int i = 0; name != null && i < STATES.length; i++)
            if (STATES[i].getName().equalsIgnoreCase(name))
                return STATES[i];
        return null;
    }

    /** The states raised on the line (its index in the alarm definitions). */
    public synchronized Alarm[] getPorts(int line) {
        List raised = new ArrayList();
        for (Iterator i = watched.iterator(); i.hasNext();) {
            Object[] w = (Object[]) i.next();
            if (((Integer) w[0]).intValue() == line && ((Condition) w[2]).isSatisfied())
                raised.add(w[1]);
        }
        return (Alarm[]) raised.toArray(new Alarm[raised.size()]);
    }
}
