package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.HistoryDataSource;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceHost;

/**
 * The link/line/radio history of a module (ComponentKind.history): its fifteen-minute and daily
 * periods, each read by a SensorHistoryOperand from the module's period rows and the terminal's
 * events; listeners hear each change of either.
 */
public final class SensorHistorySource extends ServiceComponentBase implements HistoryDataSource, HistoryDataSource.History, Callback
{
    private final SensorHistoryOperand fifteenMinute;
    private final SensorHistoryOperand daily;
    private SensorHistoryOperand chosen;

    /** The events and the history's reset date are read from the given models (the terminal's event log and history). */
    public SensorHistorySource(ServiceDescriptor descriptor, Owner owner, HierarchyNode node, ServiceHost events, ServiceHost history)
    {
        super(descriptor);
        addServiceDependencies(events);
        addServiceDependencies(history);
        fifteenMinute = new SensorHistoryOperand(owner, node, true);
        daily = new SensorHistoryOperand(owner, node, false);
        chosen = fifteenMinute;
        // Listened to from the start: an operand reads its rows only while it has listeners.
        fifteenMinute.addListener(this);
        daily.addListener(this);
        setAlwaysAvailable();
    }

    public synchronized void setPeriodType(int type)
    {
        chosen = type == 1 ? fifteenMinute : daily;
    }

    public History getHistory()
    {
        return this;
    }

    public boolean getContext()
    {
        return true;
    }

    /** The chosen type's periods; none while their rows are still being read. */
    public synchronized List getPeriods()
    {
        List periods = chosen.hasOutput() ? chosen.getValues() : null;
        return periods == null ? new ArrayList() : periods;
    }

    public void run()
    {
        notifyModelChangeListeners();
    }

    /**
     * Refresh: the periods' rows are read again from the terminal; till they are, there are none
     * (a chart shown meanwhile empties, then draws the periods read at Refresh).
     */
    protected void onRenewServiceInformation()
    {
        reread(fifteenMinute);
        reread(daily);
    }

    private static void reread(SensorHistoryOperand operand)
    {
        for (int i = 0; i < operand.sensorRows.length; i++)
            ((RuleTreeNode) operand.sensorRows[i].getSource()).refresh();
        SensorHistoryOperand.rebuild(operand);
    }
}
