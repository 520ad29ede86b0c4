/*
 * Builds a sensor list model that owns six PollingSensorModel children, one for each type code 1,
 * 2, 3, 4, 6 and 7. Each child polls at rate 60000 through its own TypedPollerHandler, and its
 * sensor list is wrapped in a BucketEntry stored in entries. Every child is a service dependency,
 * and so is the time source. getSensors reads from pollState, not from the entries. Registered
 * UpdateListeners receive an AttributedEvent carrying "bucketChangeIndex" whenever
 * fireBucketChange is called with this model.
 */
package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.OwnedPanel;

import wmt.common.components.SensorKind;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ListenerList;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ComponentProvider;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.SensorListModel;
import wmt.common.sensormodels.TimeSettings;

public final class BucketSensorModel extends ServiceComponentBase implements SensorListModel
{
    final ListenerList bucketListeners = new ListenerList();
    final TimeSettings timeSource;
    final List entries = new ArrayList();
    BucketDescriptor strategy;
    /**
     * Field initializers run before the constructor body, so PollState receives this model while
     * helper and strategy are still null.
     */
    final PollState pollState = new PollState(this);
    public static final BucketDescriptor firstFactory;
    public static final BucketDescriptor secondFactory;
    BucketHelper helper;

    /**
     * Both factory instances are created once per class load and shared by every
     * BucketSensorModel.
     */
    static
    {
        // Touches SensorKind.BUCKET during class initialization
        (new SensorKind[1])[0] = SensorKind.BUCKET;
        firstFactory = new StandardDataFactory();
        secondFactory = new EthernetDailyDataFactory();
    }

    public BucketSensorModel(ServiceDescriptor serviceDescriptor, AddressBearing scheduler, Changeable changeable, DateAndTimeValueInterface dateAndTime, OwnedPanel ownedPanel, BucketDescriptor bucketDescriptor)
    {
        super(serviceDescriptor);
        // helper must exist before the pollers are built, because each PollingSensorModel hands
        // owner.helper to the BucketPoller it creates.
        helper = new BucketHelper(this);
        strategy = bucketDescriptor;
        // The call order fixes the order of entries: index 0 holds type 1 and index 4 holds type
        // 6.
        addPoller(serviceDescriptor, scheduler, changeable, ownedPanel, 1);
        addPoller(serviceDescriptor, scheduler, changeable, ownedPanel, 2);
        addPoller(serviceDescriptor, scheduler, changeable, ownedPanel, 3);
        addPoller(serviceDescriptor, scheduler, changeable, ownedPanel, 4);
        addPoller(serviceDescriptor, scheduler, changeable, ownedPanel, 6);
        addPoller(serviceDescriptor, scheduler, changeable, ownedPanel, 7);
        timeSource = dateAndTime;
        // The time source is cast to ServiceHost so it can be registered as a dependency after all
        // six pollers.
        addServiceDependencies((wmt.common.framework.ServiceHost) timeSource);
    }

    /**
     * Used by the constructor to add a poller for the given type
     */
    private void addPoller(ServiceDescriptor serviceDescriptor, AddressBearing scheduler, Changeable changeable, OwnedPanel panel, int i)
    {
        // The BucketEntry is added right after the poller is built, so entries and the addPoller
        // calls stay in the same order.
        PollingSensorModel poller = new PollingSensorModel(this, serviceDescriptor, scheduler, changeable, 60000, panel, new TypedPollerHandler(i));
        entries.add(new BucketEntry(this, poller.getSensorList()));
        addServiceDependencies(poller);
    }

    public synchronized ComponentProvider[] getSensors()
    {
        // The array is sized from the current list so that toArray can fill it; if the size
        // changed between the two calls, toArray would return a new array instead.
        ComponentProvider providers[] = new ComponentProvider[pollState.getSensors().size()];
        return (ComponentProvider[])pollState.getSensors().toArray(providers);
    }

    public void addListener(UpdateListener listener)
    {
        bucketListeners.add(listener);
    }

    public void removeListener(UpdateListener listener)
    {
        bucketListeners.remove(listener);
    }

    /**
     * Builds one event with this model as source and its name, stores the index boxed as Integer,
     * and fires it to every listener added through addListener.
     */
    static void fireBucketChange(BucketSensorModel model, int index)
    {
        AttributedEvent event = new AttributedEvent(model, model.getName());
        event.putAttribute("bucketChangeIndex", new Integer(index));
        model.bucketListeners.fire(event);
    }

}


/* END OF FILE */
