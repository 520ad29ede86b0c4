/*
 * Sensor model covering many physical locations, with one PeriodicSubscriber per location kept in
 * statusModels. onPrepareService rebuilds that map from getLocations and records the chosen
 * locations as pending; rate, validity, start and stop calls are passed on to every subscriber.
 * Each location's handler reports back through onLocationUpdated, and the model marks its data
 * valid once all pending locations have reported, firing change events after that. Status and
 * part-name lookups go through dataAccess, scoped to the location's component.
 */
package wmt.radiodist.sensormodels;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.Accessor;
import unnamed.Attributes2;
import unnamed.MetadataSource;
import unnamed.ComponentStatusModel;
import unnamed.Scope;
import unnamed.TreeNodeWrapper;
import unnamed.VersionNumber;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.ConfigurableComponent;

public final class MultiLocationModel extends wmt.common.sensormodels.AbstractLocationSensor {
    /**
     * Maps each PhysicalLocation to its PeriodicSubscriber; raw types, so values are cast when
     * read.
     */
    private HashMap statusModels;
    private AddressBearing context;
    private wmt.common.framework.Changeable location;
    final MetadataSource sourceService;
    private final wmt.common.sensormodels.MeasurementSource sensorModel;
    private final Scope dataAccess;
    /**
     * Locations not yet heard from since the last prepare; entries are removed as updates arrive.
     */
    Set pendingLocations;
    ComponentStatusModel pendingTracker;

    public MultiLocationModel(ServiceDescriptor serviceContext,
                                   AddressBearing source,
                                   wmt.common.framework.Changeable observer,
                                   ConfigurableComponent sink,
                                   MetadataSource metadataSource,
                                   wmt.common.sensormodels.MeasurementSource status,
                                   Scope dataAccess) {
        super(serviceContext, sink);
        statusModels = new HashMap();
        context = source;
        location = observer;
        sourceService = metadataSource;
        sensorModel = status;
        this.dataAccess = dataAccess;
        pendingTracker = ComponentStatusModel.create(this.dataAccess);
        // The metadata source is optional, while the measurement source is always registered as a
        // dependency.
        if (sourceService != null) {
            addServiceDependencies(sourceService);
        }
        addServiceDependencies(sensorModel);
        setValidity(true, false);
    }

    protected final void onRateChanged(int poll) {
        // Only existing subscribers get the new rate; those created later take getPollRate in
        // onPrepareService.
        for (Iterator it = statusModels.values().iterator(); it.hasNext();) {
            PeriodicSubscriber subscriber = (PeriodicSubscriber)it.next();
            subscriber.setPriority(poll);
        }
    }

    protected final void onValidityChanged(boolean enabled) {
        for (Iterator it = statusModels.values().iterator(); it.hasNext();) {
            PeriodicSubscriber subscriber = (PeriodicSubscriber)it.next();
            subscriber.setEnabled(enabled);
        }
    }

    protected final void startActivity() {
        wmt.common.framework.PhysicalLocation node;
        PeriodicSubscriber subscriber;
        // start sits in the loop's update clause, so it runs after each body has looked up the
        // subscriber for the current key; an empty map starts nothing.
        for (Iterator it = statusModels.keySet().iterator(); it.hasNext(); subscriber.start()) {
            node = (wmt.common.framework.PhysicalLocation)it.next();
            subscriber = (PeriodicSubscriber)statusModels.get(node);
        }
    }

    protected final void stopActivity() {
        for (Iterator it = statusModels.values().iterator(); it.hasNext();) {
            PeriodicSubscriber subscriber = (PeriodicSubscriber)it.next();
            subscriber.stop();
        }
    }

    protected final void onPrepareService() {
        wmt.common.framework.PhysicalLocation nodes[] = getLocations();
        // Each prepare starts from an empty pending set and map, so a location no longer returned
        // by getLocations gets no subscriber.
        pendingLocations = new HashSet();
        statusModels.clear();
        for (int i = 0; i < nodes.length; ++i) {
            wmt.common.framework.PhysicalLocation stakeRef;

            // A location is kept if it is not optional, or if it is optional and the measurement
            // source reports a present measurement for it; an optional location with nothing
            // present is skipped and not waited for.
            if (!(stakeRef = nodes[i]).isOptional() ||
                sensorModel.getMeasurement(stakeRef).isPresent()) {
                pendingLocations.add(stakeRef);

                final wmt.common.framework.PhysicalLocation node = stakeRef;
                // The one handler serves as both the subscriber's event handler and its result
                // sink, bound to this location.
                LocationRequestHandler callback =
                    new LocationRequestHandler(this, node);
                PeriodicSubscriber subscriber = new PeriodicSubscriber(callback, callback, context, location);
                // New subscribers take the model's current enabled flag and poll rate.
                subscriber.setEnabled(isEnabled());
                subscriber.setPriority(getPollRate());
                statusModels.put(stakeRef, subscriber);
            }
        }

        // The superclass step runs only after the map and pending set are rebuilt.
        super.onPrepareService();
    }

    public final wmt.common.framework.PartDescription getObject(wmt.common.framework.PhysicalLocation stakeRef) {
        wmt.common.framework.PartDescription dStake;

        // On a miss, a placeholder is recorded with status loaded from the terminal, "----" for
        // the three text fields and length 0, and the lookup is repeated.
        if ((dStake = super.getObject(stakeRef)) != null) {
            return dStake;
        }

        Accessor info = loadStatus(ComponentContext.of(stakeRef.getComponentId()));
        recordStatus(stakeRef, info, "----", "----", "----", 0L);

        return super.getObject(stakeRef);
    }

    Accessor loadStatus(ComponentContext binContext) {
        // Reads SENSOR_STATUS at version 1, scoped to the given component.
        return dataAccess.withBaseScope(binContext).fetchWith(Attributes2.SENSOR_STATUS, new VersionNumber(1));
    }

    // The part's name as the terminal reports it at the location's context (LocationNodeSource's operand).
    Accessor loadName(ComponentContext binContext) {
        return dataAccess.withBaseScope(binContext).fetch(Attributes2.PART_NAME);
    }

    final void recordStatus(wmt.common.framework.PhysicalLocation node, Accessor view, String contents, String fSum, String fContents, long length) {
        // Wraps the location in a tree node whose source reads from this model, then hands the
        // node, status and strings to addSensor.
        addSensor(node, new TreeNodeWrapper(new LocationNodeSource(this, node)), view, contents, fSum, fContents, length);
    }

    // Marks the model valid once every pending location has reported; later updates fire a change.
    final void onLocationUpdated(wmt.common.framework.PhysicalLocation node) {
        // Example: with A and B pending, A's update leaves {B}; B's update empties the set and
        // marks data valid; any later update fires a change. With no locations at all, the set
        // starts empty, so the first update fires a change and markDataValid is not reached here.
        if (!pendingLocations.isEmpty()) {
            pendingLocations.remove(node);
            if (pendingLocations.isEmpty()) {
                markDataValid();
            }
        } else {
            fireDataChanged();
        }
    }
}
