package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.ProvisionState;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.SensorRegistrar;
import wmt.common.sensormodels.SensorUnit;
import wmt.radiodist.sensormodels.AlarmLog;

/**
 * The PORT_CONNECTION_MAP model: the terminal's event log. The alarm log sensor hands it each
 * event it reads; it keeps them in order, with the location each came from, for the event browser
 * and the helpdesk export. The last event registered is the source selection. An alarm row (the
 * log's raised rows) is active until a later row of the same alarm clears it; it then stays in the
 * log as raised, no longer active.
 */
public final class EventLogModel extends ServiceComponentBase implements SensorSource, SensorRegistrar, PortConnectionSource, ValueModel {
    private final List units = new ArrayList();
    // The active unit of each raised alarm (event OID, location and set bit; the index is the log row's), with its definition and name.
    private final Map raised = new HashMap();

    public EventLogModel(ServiceDescriptor descriptor, KeyInfoModel keyInfo, AlarmLog alarmLog, ContextNameModel names) {
        super(descriptor);
        addServiceDependencies(keyInfo);
        addServiceDependencies(alarmLog);
        addServiceDependencies(names);
        alarmLog.setListener(this);
    }

    public void registerSensor(EventDefinition definition, String key, String name, boolean provisioned, String portId,
                               ZonedDate time, int index, int subIndex, String suffix) {
        synchronized (this) {
            SensorUnit unit = new SensorUnit(definition, ComponentContext.parse(portId), name, provisioned, portId, time,
                                             index, subIndex, suffix, key, units.size());
            String alarm = definition.getOid() + " " + portId + " " + subIndex;
            Object[] earlier = (Object[]) raised.remove(alarm);
            if (earlier != null) {
                // Cleared (or raised again): the earlier raised row is no longer the active one.
                SensorUnit was = (SensorUnit) earlier[0];
                units.set(was.getOrder(), new SensorUnit((EventDefinition) earlier[1], was.getComponent(), (String) earlier[2], true,
                                                         portId, was.getConfig(), was.getIndex(), was.getSubIndex(), was.getSuffix(), was.getKey(), was.getOrder()));
            }
            if (unit.getState() == ProvisionState.PENDING) {
                unit.activate();
                raised.put(alarm, new Object[] {unit, definition, name});
            }
            units.add(unit);
        }
        notifyModelChangeListeners();
    }

    /** Let go: the log is read again from its start at the next start (its poller's), so the rows read go with it. */
    protected void onDeactivate() {
        synchronized (this) {
            units.clear();
            raised.clear();
        }
    }

    /** Ready once the log has been read to its end (at each start): its readers (the history's periods) hear it. */
    protected void onActivate() {
        super.onActivate();
        notifyModelChangeListeners();
    }

    public synchronized List getSensors() {
        return new ArrayList(units);
    }

    public synchronized SensorUnit getSelection() {
        return units.isEmpty() ? null : (SensorUnit) units.get(units.size() - 1);
    }

    /** The events, as the history's periods read them. */
    public Object getValue() {
        return getSensors();
    }

    public List getEntries() {
        return getSensors();
    }
}
