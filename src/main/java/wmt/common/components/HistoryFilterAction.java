package wmt.common.components;

import unnamed.HistoryView;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.SensorUnit;

/**
 * Passes the history records made since the history was last cleared, by the history view's
 * reset time; everything passes while that time is not known.
 */
public final class HistoryFilterAction extends ModelFilter implements TimeWindow
{
    private final HistoryView view;

    public HistoryFilterAction(String name, HistoryView view)
    {
        super(name);
        this.view = view;
    }

    public final boolean contains(ZonedDate time)
    {
        return !view.isNotAfterRecord(time);
    }

    public final boolean accepts(SensorUnit unit)
    {
        return contains(unit.getConfig());
    }
}
