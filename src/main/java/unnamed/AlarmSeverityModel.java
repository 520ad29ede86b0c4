package unnamed;

import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.EventDefinition;
import wmt.common.framework.ModelState;
import wmt.common.framework.NotificationHandler;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Severity;
import wmt.common.sensormodels.SeverityValueInterface;
import wmt.common.sensormodels.ValueListener;

/**
 * The SEVERITY_VALUE model of a scope: the highest severity of its active alarms (the alarm
 * definitions whose byte of the terminal's ALARMS value is set), CLEAR while none is raised. It is
 * ready once the alarms have been read, and tells its listeners each time they are read again.
 * As the scope's alarm status sensor it tells an alarm tree's entries whether each is raised.
 */
public final class AlarmSeverityModel extends ServiceComponentBase implements SeverityValueInterface, ValueListener
{
    private final AlarmList alarms;
    private final Callback listener = new Callback() {
        public void run() {
            update();
        }
    };
    private Severity severity = Severity.CLEAR;
    private Set raised = new HashSet();

    public AlarmSeverityModel(ServiceDescriptor descriptor, Scope scope)
    {
        super(descriptor);
        alarms = new AlarmList(scope);
    }

    protected void onPrepareService()
    {
        alarms.addListener(listener);
        update();
    }

    protected void onCancelService()
    {
        alarms.removeListener(listener);
        super.onCancelService();
    }

    void update()
    {
        if (!alarms.hasOutput())
            return;
        Severity highest = Severity.CLEAR;
        Set oids = new HashSet();
        for (int i = 0; i < alarms.getRowCount(); i++)
        {
            EventDefinition alarm = (EventDefinition) alarms.getValue(i, AlarmList.DEFAULT_LEVEL);
            oids.add(alarm.getOid());
            Severity s = alarm.getSeverity();
            if (s.compareTo(highest) > 0)
                highest = s;
        }
        synchronized (this)
        {
            severity = highest;
            raised = oids;
        }
        if (!isModelValid())
            onActivate();
        notifyModelChangeListeners();
    }

    public synchronized Severity getSeverity()
    {
        return severity;
    }

    /** Whether the alarm of the entry's OID is raised. */
    public synchronized void onValueChanged(ValueChange change)
    {
        change.setActive(raised.contains(change.getEventOid()));
    }

    public void handle(NotificationHandler notifier, ModelState state)
    {
        notifier.stateRead(0, getSeverity());
    }

    public void shutdown()
    {
        alarms.removeListener(listener);
    }

    public boolean isOperational()
    {
        return isModelValid();
    }
}
