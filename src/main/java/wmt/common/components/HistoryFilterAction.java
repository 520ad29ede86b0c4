package wmt.common.components;

import unnamed.HistoryView;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.WeakModelChangeListener;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.SensorUnit;

/**
 * Passes the history records made since the history was last cleared, by the history view's
 * reset time; everything passes while that time is not known. A change of that time or of Show all
 * is passed on to the filter's listeners (the lists that filter by it refilter).
 */
public final class HistoryFilterAction extends ModelFilter implements TimeWindow
{
    private final HistoryView view;
    private final UpdateListener viewListener = event -> fireModelChanged();
    private static final java.lang.ref.Cleaner CLEANER = java.lang.ref.Cleaner.create();

    public HistoryFilterAction(String name, HistoryView view)
    {
        super(name);
        this.view = view;
        // The view holds the listener weakly: the history charts make a filter on every read, which
        // the view must not keep; once the filter is gone, its holder leaves the view (one stayed for each read).
        UpdateListener holder = new WeakModelChangeListener(viewListener);
        view.addModelChangeListener(holder);
        CLEANER.register(this, () -> view.removeModelChangeListener(holder));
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
