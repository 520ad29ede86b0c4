/*
 * Keeps one Bucket for each sensor model period provider, holding that provider's values plus the
 * events that fall between the bucket's start and end ids, and reports every change to its own
 * listeners. Three FilteredLists read the same source through the same validator. Each has a date
 * range filter, and the config and software lists also filter by event name. For every bucket the
 * filters are moved to its range and then read. reload rebuilds everything, a sensor model event
 * appends a single bucket, and a change in any filtered list refreshes the event entries of all
 * stored buckets. Each change goes out as an AttributedEvent carrying periodDataType, column and
 * bucketsDropped.
 */
package wmt.common.components;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.HistoryView;
import unnamed.SensorSource;
import unnamed.Preconditions;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ComponentProvider;
import wmt.common.sensormodels.SensorData;

/**
 * Builds one bucket of period data for each sensor model period, together with
 * the event lists that fall into the period.
 */
public final class PeriodDataService
    extends ServiceComponentBase
    implements BucketSource {
    
    /**
     * Holds the built buckets in the order they were added; it is created with the period count,
     * emptied by reload, and read by getBucketCount and getBucket.
     */
    private BucketList buckets;   // one bucket for each period.
    private final SensorData sensorModel; //history of periods.
    private final FilteredList dateFilterList; // unfilterd data for dates.
    private final FilteredList configFilterList; // configuration events.
    private final FilteredList softwareFilterList; // software install events.
    /**
     * Each range filter is shared by all buckets: its range is moved to one bucket's start and end
     * ids right before its list is read, so a read must follow its setRange call directly.
     */
    private final DateRangeFilter dateFilter; // filter for the measures table.
    private final DateRangeFilter configDateFilter; // for config table.
    private final DateRangeFilter softwareDateFilter; // software table.
    private final EventNameFilter configEventFilter; // only configuration events.
    private final EventNameFilter softwareEventFilter; // only software events.
    private final UpdateListener datesChangedListener;
    private final UpdateListener configChangedListener;
    private final UpdateListener softwareChangedListener;
    private final UpdateListener sensorModelListener;
    private final HistoryView validator;
    /**
     * Forms part of the key of every period value put by addSensorModel, so a new mode needs the
     * full reload done by setMode; event entries are always keyed with SwitchRole.NONE instead.
     */
    private SwitchRole mode = SwitchRole.NONE;
   
    /**
     * PeriodDataService.
     *
     * @param history Service descriptor identifying this service instance.
     * @param sensorList NxSensor data sets.
     * @param periods Period count.
     * @param list List.
     * @param validator History validator.
     * @param mode Current or history period.
     */
    public PeriodDataService(final ServiceDescriptor history, 
        final SensorData sensorList,
        final int periods, 
        final SensorSource list, 
        final HistoryView validator, final SwitchRole mode) {
        super(history);
        
        this.mode = mode;
        
        // The descriptor is not checked here; the source list, the sensor data and the validator
        // must be non-null.
        Preconditions.checkNoNulls(list, sensorList, validator);  
        
        buckets = new BucketList(periods);
        sensorModelListener = new SensorModelWatcher(this);
        
        // The name given to each list listener is what updateForEvent branches on; the dates
        // listener has an empty name, so its events take the date branch.
        datesChangedListener = new NamedModelListener(this, "");
        configChangedListener = new NamedModelListener(this, "Configuration changed");
        softwareChangedListener = new NamedModelListener(this, "Software changed");
        this.sensorModel = sensorList;
        
        // All three lists read the same source with the same validator and differ only in the
        // filters added below.
        dateFilterList = new FilteredList(history, 
            list, validator);
        configFilterList = new FilteredList(history, 
            list, validator);
        softwareFilterList = new FilteredList(history, 
            list, validator);
        
        dateFilter = new DateRangeFilter("datefilter");
        softwareDateFilter = new DateRangeFilter("softwareDatefilter");
        configDateFilter = new DateRangeFilter("configDatefilter");
        
        configEventFilter = new EventNameFilter("configEventNameFilter",
            "Configuration changed");
        softwareEventFilter = new EventNameFilter("softwareEventNameFilter",
            "Software changed");
        
        // The date list is narrowed by range only, while the config and software lists also keep
        // only events whose name matches their event name filter.
        dateFilterList.addFilter(dateFilter);
        configFilterList.addFilter(configDateFilter);
        configFilterList.addFilter(configEventFilter);
        softwareFilterList.addFilter(softwareDateFilter);
        softwareFilterList.addFilter(softwareEventFilter);
        this.validator = validator;
        addServiceDependencies(this.sensorModel);
        addServiceDependencies(this.validator);
        addServiceDependencies(dateFilterList);
        addServiceDependencies(configFilterList);
        addServiceDependencies(softwareFilterList);
    }

    // part of bucket source.
    /**
     * getBucketCount.
     *
     * @return a int.
     */
    public synchronized int getBucketCount() {
        // Takes the same lock as rebuildBuckets and updateForEvent, so the count is not read in
        // the middle of either.
        return buckets.count();
    }
    
    // part of bucket source.
    /**
     * getBucket.
     *
     * @param index periods index
     * @return a {@link wmt.common.components.Bucket} object.
     */
    public synchronized Bucket getBucket(final int index) {        
        return (Bucket) buckets.get(index);
    }
    
    /**
     * The first full build runs once the dependencies report ready.
     */
    protected void onDependantsReady() {
        reload();
       
    }

    /**
     * Only a real change of mode rebuilds, and because values are keyed by mode every bucket is
     * dropped and built again.
     */
    public void setMode(final SwitchRole mode) {
        if (mode != this.mode) {
            this.mode = mode;
            reload();
        }
    }
    
    /**
     * Empties the list first because rebuildBuckets(false, ...) expects no stored bucket, attaches
     * the sensor model watcher and the list listeners, then builds one bucket per provider.
     */
    private void reload() {
        this.buckets.clear();
        this.sensorModel.addBucketChangeListener(
            this.sensorModelListener);
        addListeners();
        rebuildBuckets(false, -1);      
    }
    
    /**
     * Detaches the sensor model watcher and the three list listeners attached by reload.
     */
    protected void onCancelService() {
        this.sensorModel.removeBucketChangeListener(
            this.sensorModelListener);
        removeListeners();
    }
    
    // ----------------------------------------------------------------

    /**
     * Scan through the list of periods, building up the buckets.
     * @param affectedBucket is the affected bucket index.
     * @param allBuckets true to add only the affected bucket, false to build
     * all buckets from scratch.
     */
    private synchronized void rebuildBuckets(boolean allBuckets
        , int affectedBucket) {
        
        // Nothing is built while the sensor model is invalid, and the list listeners stay as they
        // were.
        if (this.sensorModel.isModelValid()) {
            // Detaching first means that change events the filtered lists raise while the ranges
            // are moved bucket by bucket do not reach updateForEvent during the build.
            removeListeners();
            ComponentProvider[] buckets = this.sensorModel.getComponentProviders();
            // With no providers the listeners are attached again and the stored buckets are left
            // unchanged.
            if (buckets.length == 0) {
                addListeners();
                return;
            }
            
            // True is the single-bucket path taken for sensor model events; false is the full
            // build that follows reload.
            if (allBuckets) {
                assert affectedBucket >= 0;
                // a bucket that is already stored is left as it is.
                if (affectedBucket >= this.buckets.count()) {
                    // Example: with two buckets stored and bucketChangeIndex 2, provider 2 is
                    // added; if the add reports no dropped bucket, listeners get column 2,
                    // otherwise they get column -1 with the dropped count.
                    int numberDroppedBuckets = 
                        addSensorModel(buckets[affectedBucket]);
                    Set value = new HashSet(
                        Arrays.asList(buckets[affectedBucket].getDataKinds()));
                    if (numberDroppedBuckets == 0) {
                        notifyPeriodChange(value, affectedBucket, 
                            numberDroppedBuckets);
                    } else {
                        notifyPeriodChange(value, -1, numberDroppedBuckets);
                    }
                }
                
            } else {
                // Each provider is added in order and reported with its own index i, even when
                // addSensorModel skipped it and returned 0.
                assert this.buckets.count() == 0;
                int numberDroppedBuckets = 0;
                for (int i = 0; i < buckets.length; i++) {
                    numberDroppedBuckets = addSensorModel(buckets[i]);
                    Set periodDataValues = new HashSet(
                        Arrays.asList(buckets[i].getDataKinds()));
                    notifyPeriodChange(periodDataValues, i, 
                        numberDroppedBuckets);
                }
            }
            
                       
            // Listeners are attached again only after the last bucket is built and reported.
            addListeners();
        }

    }
    
    /**
     * Builds the bucket for one provider and returns what addBucket returns, or 0 when the
     * provider is skipped.
     */
    private synchronized int addSensorModel(ComponentProvider aSensorModel) {
        // Providers whose output type the validator reports as not after the record get no bucket,
        // and the 0 returned is the same as for a bucket added without drops.
        if (validator.isNotAfterRecord(aSensorModel.getOutputType())) {
            return 0;
        }
        Bucket bucket = new Bucket(aSensorModel.getInputType(), 
            aSensorModel.getOutputType()); 
        PeriodDataType[] kinds = aSensorModel.getDataKinds();
        for (int i = 0; i < kinds.length; i++) {
            // Each value is keyed by its data kind together with the current mode.
            bucket.put(new PeriodDataDesc(kinds[i],
                this.mode), aSensorModel.getValue(kinds[i]));
        }

        
        // The three lists are read in turn, each right after its range filter is moved to this
        // bucket's start and end ids.
        List configWidgetData = getConfigFilterData(bucket);
        List periodData = getSoftwareData(bucket);
        List dateWidgetData = getDateData(bucket);
        bucket.put(new PeriodDataDesc(PeriodDataType.EVENTS, 
            SwitchRole.NONE), new ListValue(dateWidgetData));
        bucket.put(new PeriodDataDesc(PeriodDataType.CHANGE_EVENTS, 
            SwitchRole.NONE), new ListPair(configWidgetData, 
                periodData));
        
        // BucketList.add's result is passed on, and the callers treat it as the number of dropped
        // buckets.
        return addBucket(bucket);

    }
    
    private synchronized int addBucket(Bucket bucket) {
        
        assert bucket != null;
        return this.buckets.add(bucket);            
    }

    /**
     * Called by the list listeners; refreshes the event entries of every stored bucket without
     * adding or removing any bucket.
     */
    private synchronized void updateForEvent(String aEventName) {
        this.removeListeners();
        // if the config or software event happened, update the change values.
        boolean changes = aEventName.equals("Software changed")
            || aEventName.equals("Configuration changed");
        for (int i = 0; i < this.buckets.count(); i++) {
            Bucket bucket = (Bucket) this.buckets.get(i);
            List eventData = null;
            // A config or software change replaces the whole CHANGE_EVENTS entry with a new pair
            // of lists for this bucket's range.
            if (changes) {
                bucket.put(new PeriodDataDesc(PeriodDataType.CHANGE_EVENTS, 
                    SwitchRole.NONE), new ListPair(getConfigFilterData(bucket), 
                        getSoftwareData(bucket)));
            } else {
                // date values changed
                eventData = getDateData(bucket);                
                // A date change updates the stored ListValue in place instead of replacing it; a
                // bucket without an EVENTS entry is skipped.
                ListValue list = (ListValue) bucket.
                    get(new PeriodDataDesc(PeriodDataType.EVENTS, SwitchRole.NONE));
                if (list != null) {
                    list.setList(eventData);
                }
                
            }
        }
        Set value = new HashSet();
        value.add(changes ? PeriodDataType.CHANGE_EVENTS : PeriodDataType.EVENTS);
        // Column -1 marks a change across all buckets, and only the changed kind is reported.
        notifyPeriodChange(value, -1, 0);
        this.addListeners();
    }

    /**
     * Moves the shared config range filter to this bucket and reads the list right after; the
     * callers hold this object's lock.
     */
    private List getConfigFilterData(Bucket bucket) {
        configDateFilter.setRange(bucket.getStart()
            .getId(), 
            bucket.getEnd().getId());
        return configFilterList.getItems();
    }

    private List getSoftwareData(Bucket bucket) {
        softwareDateFilter.setRange(bucket.getStart()
            .getId(), 
            bucket.getEnd().getId());
        return softwareFilterList.getItems();
    }

    private List getDateData(Bucket bucket) {
        dateFilter.setRange(bucket.getStart().getId(), bucket
            .getEnd().getId());
        return dateFilterList.getItems();
    }


    private void removeListeners() {
        this.dateFilterList.removeModelChangeListener(
            this.datesChangedListener);
        this.configFilterList.removeModelChangeListener(
            this.configChangedListener);
        this.softwareFilterList.removeModelChangeListener(
            this.softwareChangedListener);
    }
    
    private void addListeners() {
        this.dateFilterList.addModelChangeListener(this.datesChangedListener);
        this.configFilterList.addModelChangeListener(this.configChangedListener);
        this.softwareFilterList.addModelChangeListener(this.softwareChangedListener);
    }
    
    /**
     * Builds one event named after this service, with the set of changed kinds, the bucket column
     * or -1, and the dropped count.
     */
    private void notifyPeriodChange(Set periodData, int column,
        int buckets) {
        AttributedEvent event = new AttributedEvent(this, getName());
        event.putAttribute("periodDataType",
            periodData); // defines filter.
        event.putAttribute("column", new Integer(
            column));
        event.putAttribute("bucketsDropped",
            new Integer(
            buckets));
        notifyModelChangeListeners(event);
    }
    
    /**
     * Reads bucketChangeIndex, which must be an Integer, and takes the single-bucket path of
     * rebuildBuckets.
     */
    private synchronized void onBucketChanged(AttributedEvent event) {
        int aChangedBucket = ((Integer) (
            event)
            .getAttribute("bucketChangeIndex"))
            .intValue();
        rebuildBuckets(true, aChangedBucket);
    }
    
    /**
     * {@inheritDoc}.
     */
    public List getBuckets() {
        // The last index passed is count - 1, which is -1 when no bucket is stored.
        return this.buckets.range(0, this.buckets.count() - 1);        
    }
    
    /**
     * {@inheritDoc}.
     */
    public int getPeriodCount() {
        return this.buckets.periodCount();
    }

    /**
     * Refreshes the event lists of the buckets when one of the filtered lists changes.
     */
    private static final class NamedModelListener 
        implements UpdateListener {
            
        private final PeriodDataService service;
        private final String name;
        
        NamedModelListener(final PeriodDataService service, final String name) {
            this.service = service;
            this.name = name;
        }
        
        /**
         * Passes its fixed name, so the listener created with an empty name always takes the date
         * branch of updateForEvent.
         */
        public void modelChanged(final AttributedEvent event) {
            service.updateForEvent(name);
        }
    }
    
    /**
     * Adds a bucket when the sensor model reports a changed period.
     */
    private static final class SensorModelWatcher 
        implements UpdateListener {
        private final PeriodDataService service;

        SensorModelWatcher(final PeriodDataService service) {
            this.service = service;
        }
        
        /**
         * Forwards each sensor model event unchanged to onBucketChanged.
         */
        public void modelChanged(final AttributedEvent event) {
            service.onBucketChanged(event);
        }
    }
}
