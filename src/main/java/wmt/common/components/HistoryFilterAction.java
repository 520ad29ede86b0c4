package wmt.common.components;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.HistoryView;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;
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
    private static final List HOLDERS = new ArrayList();

    public HistoryFilterAction(String name, HistoryView view)
    {
        super(name);
        this.view = view;
        // The view holds the listener weakly: the history charts make a filter on every read, which
        // the view must not keep (nor the holders: one was left in the view for each read, each Refresh's too).
        ViewListener holder = new ViewListener(view, viewListener);
        synchronized (HOLDERS)
        {
            // Those whose filter is gone leave their view as the next filter is made.
            for (Iterator it = HOLDERS.iterator(); it.hasNext();)
            {
                ViewListener earlier = (ViewListener) it.next();
                if (earlier.listener.get() == null)
                {
                    earlier.view.removeModelChangeListener(earlier);
                    it.remove();
                }
            }
            HOLDERS.add(holder);
        }
        view.addModelChangeListener(holder);
    }

    /** Holds a filter's listener weakly in its view. */
    private static final class ViewListener implements UpdateListener
    {
        final HistoryView view;
        final WeakReference listener;

        ViewListener(HistoryView view, UpdateListener listener)
        {
            this.view = view;
            this.listener = new WeakReference(listener);
        }

        public void modelChanged(AttributedEvent event)
        {
            UpdateListener held = (UpdateListener) listener.get();
            if (held != null)
                held.modelChanged(event);
        }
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
