package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.AlarmType;
import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * A service raising alarms: each alarm registered (by initialize, when the service is first
 * prepared) is on while its condition holds. reevaluate checks every condition again, and the
 * service's listeners hear when an alarm goes on or off.
 */
public abstract class AlarmServiceBase extends ServiceComponentBase {
    private final List alarms = new ArrayList();
    private boolean initialized;

    protected AlarmServiceBase(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    /** Registers the service's alarms; subclasses call super.initialize() first. */
    protected void initialize() {
        configure();
    }

    /** The first commit's other name of the same step (AbstractEventSensor registers its sources here). */
    protected void configure() {
    }

    protected final void registerAlarm(int index, AlarmType type, Condition condition) {
        alarms.add(new Alarm(index, type, condition));
    }

    protected final void addAlarm(int index, AlarmType type, Condition condition) {
        registerAlarm(index, type, condition);
    }

    protected final void addAlarmMonitor(int index, AlarmType type, Condition condition) {
        registerAlarm(index, type, condition);
    }

    protected final void addAlarmSource(int index, AlarmType type, Condition condition) {
        registerAlarm(index, type, condition);
    }

    protected final void addCondition(int index, AlarmType type, Condition condition) {
        registerAlarm(index, type, condition);
    }

    /** The condition that an event OID has the given state. */
    protected abstract Condition createSingleMonitor(EventOID oid, boolean state);

    protected final Condition createEvent(EventOID oid, boolean state) {
        return createSingleMonitor(oid, state);
    }

    protected final Condition createAlarmSource(EventOID oid, boolean state) {
        return createSingleMonitor(oid, state);
    }

    protected final Condition createEventSensor(EventOID oid, boolean state) {
        return createSingleMonitor(oid, state);
    }

    protected final Condition eventSource(EventOID oid, boolean state) {
        return createSingleMonitor(oid, state);
    }

    protected final Condition createCondition(EventOID oid, boolean state) {
        return createSingleMonitor(oid, state);
    }

    protected final Condition createEventSource(EventOID oid, boolean state) {
        return createSingleMonitor(oid, state);
    }

    protected final void reevaluate() {
        boolean changed = false;
        synchronized (this) {
            for (Iterator i = alarms.iterator(); i.hasNext();) {
                Alarm alarm = (Alarm) i.next();
                boolean on = alarm.condition.isSatisfied();
                if (on != alarm.on) {
                    alarm.on = on;
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyModelChangeListeners();
        }
    }

    protected void onPrepareService() {
        if (!initialized) {
            initialized = true;
            initialize();
        }
        startListeningToMonitoredModels();
        reevaluate();
        super.onPrepareService();
    }

    private static final class Alarm {
        final int index;
        final AlarmType type;
        final Condition condition;
        boolean on;

        Alarm(int index, AlarmType type, Condition condition) {
            this.index = index;
            this.type = type;
            this.condition = condition;
        }
    }
}
