/*
 * Keeps a filtered, optionally sorted copy of the sensors from a SensorSource and exposes it
 * read-only through getItems. refilter either rebuilds the list, keeping each sensor that every
 * filter accepts, or re-sorts the current list; it then sorts with the comparator if one is set
 * and notifies model change listeners. A change in the source model triggers a full rebuild, and
 * listeners registered on the comparator and on each filter feed their changes back into this
 * object. The constructor installs a history-based filter, and no code here removes filters.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Preconditions;
import unnamed.SensorSource;
import unnamed.HistoryView;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.SensorUnit;

public final class FilteredList extends ServiceComponentBase
    implements ItemListSource
{
    private SensorSource sourceModel;
    private final List filters = new ArrayList();
    /**
     * Null until setComparator is called; while it is null, the list keeps the order of the source
     * sensors.
     */
    private SensorComparator comparator = null;
    /**
     * Replaced rather than mutated on every refilter; getItems wraps whichever instance is
     * current.
     */
    private List filtered = new ArrayList();

    private UpdateListener sourceListener;
    private UpdateListener filterListener;


    /**
     * Rejects null, moves sourceListener from the previous comparator to the new one so only the
     * current comparator is heard, then re-sorts without filtering again.
     */
    public final void setComparator(SensorComparator comparator)
    {
        if (comparator == null) {
            throw new IllegalArgumentException();
        }
        if (this.comparator != null) {
            this.comparator.removeModelChangeListener(sourceListener);
        }
        this.comparator = comparator;
        this.comparator.addModelChangeListener(sourceListener);
        refilter(2);
    }

    /**
     * Adding a filter rebuilds the list at once, so any sensor the new filter rejects is gone
     * before this returns.
     */
    public final void addFilter(SensorFilter filter)
    {
        Preconditions.checkNoNulls(filter);
        filters.add(filter);
        filter.addModelChangeListener(filterListener);
        refilter(1);
    }

    public final List getItems()
    {
        // A view returned earlier keeps showing the old contents after a refilter, because
        // refilter assigns a new list instead of changing the old one.
        return Collections.unmodifiableList(filtered);
    }

    public final SensorUnit getSourceSelection()
    {
        return sourceModel.getSelection();
    }

    protected final void onMonitoredModelChange(AttributedEvent event)
    {
        refilter(0);
    }

    // Modes 0 and 1 rebuild the list from the source and the filters; any other mode only re-sorts it.
    private void refilter(int mode)
    {
        ArrayList list;
        if (mode == 0 || mode == 1) {
            List sensors = sourceModel.getSensors();
            FilteredList self = this;
            List accepted = new ArrayList();
            // A sensor is kept only if every filter accepts it; the first rejection skips to the
            // next sensor, and with no filters every sensor is kept.
            nextSensor:
            for (SensorUnit sensor : (List<SensorUnit>)sensors) {
                for (int index = 0; index < self.filters.size(); index++) {
                    SensorFilter filter;
                    if (!(filter = (SensorFilter)self.filters.get(index)).accepts(sensor)) {
                        continue nextSensor;
                    }
                }

                accepted.add(sensor);
            }

            list = (ArrayList)accepted;
        } else {
            // The sort works on a copy, so a list already wrapped by an earlier getItems view is
            // never reordered.
            list = new ArrayList(filtered);
        }

        ArrayList sorted = list;
        FilteredList self = this;
        if (comparator != null) {
            Collections.sort(sorted, self.comparator);
        }

        filtered = list;
        notifyModelChangeListeners();
    }


    public FilteredList(ServiceDescriptor descriptor, SensorSource sourceModel, HistoryView history)
    {
        super(descriptor);
        if (sourceModel == null) {
            throw new IllegalArgumentException();
        }
        this.sourceModel = sourceModel;
        sourceListener = new OwnerRefreshListener(this);
        filterListener = new OwnerRedrawListener(this);
        // This first refilter runs before any filter or comparator exists, so the initial list
        // holds every source sensor. The addFilter call at the end filters again with the history
        // filter.
        refilter(0);
        addServiceDependencies(sourceModel);
        addServiceDependencies(history);
        addMonitoredModel(sourceModel);
        addFilter(new HistoryFilterAction("historyClearFilter", history));
    }

    /**
     * Re-sorts the current list without rebuilding it from the source.
     */
    static void resort(FilteredList list)
    {
        list.refilter(2);
    }

    /**
     * Rebuilds the list from the source sensors and the current filters, then sorts it.
     */
    static void rebuild(FilteredList list)
    {
        list.refilter(1);
    }
}
