package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.SensorRegistrar;
import wmt.common.sensormodels.SensorUnit;
import wmt.radiodist.sensormodels.AlarmLog;

/**
 * The PORT_CONNECTION_MAP model: the terminal's event log. The alarm log sensor hands it each
 * event it reads; it keeps them in order, with the location each came from, for the event browser
 * and the helpdesk export. The last event registered is the source selection.
 */
public final class EventLogModel extends ServiceComponentBase implements SensorSource, SensorRegistrar, PortConnectionSource, ValueModel {
    private final List units = new ArrayList();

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
            units.add(new SensorUnit(definition, ComponentContext.parse(portId), name, provisioned, portId, time,
                                     index, subIndex, suffix, key, units.size()));
        }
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
