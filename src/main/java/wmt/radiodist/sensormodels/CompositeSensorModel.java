/*
 * Row-polling sensor list model at rate 60000 with a DefaultPollerHandler, owned by the panel's
 * owner. Every poller that createPoller builds is a CompositePoller sharing one RowCountListener
 * callback tied to this model. getSensors copies the inherited sensor list into an array.
 * Listeners receive AttributedEvents carrying "bucketChangeIndex" through the static
 * fireBucketChange. The time source and the panel are both service dependencies.
 */
package wmt.radiodist.sensormodels;

import wmt.common.framework.ChangeListener2;
import unnamed.Configurable;
import unnamed.OwnedPanel;
import unnamed.VersionNumber;

import wmt.common.components.SensorKind;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ListenerList;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ComponentProvider;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.SensorListModel;
import wmt.common.sensormodels.TimeSettings;

public final class CompositeSensorModel extends RowPollingModel implements SensorListModel
{
    /**
     * Public array of the three sensor kinds this model covers; callers can change its elements.
     */
    public static final SensorKind SENSOR_KINDS[] = {
        SensorKind.STANDARD, SensorKind.EXTENDED, SensorKind.COMPOSITE
    };
    final ListenerList listeners = new ListenerList();
    final TimeSettings timeSource;
    private ChangeListener2 callback;

    public CompositeSensorModel(ServiceDescriptor serviceDescriptor, AddressBearing scheduler, Changeable dispatcher, DateAndTimeValueInterface time, OwnedPanel panel)
    {
        super(serviceDescriptor, scheduler, dispatcher, 60000, panel.getOwner(), new DefaultPollerHandler());
        // Created once here, so every poller from createPoller reports to the same listener.
        callback = new RowCountListener(this);
        timeSource = time;
        addServiceDependencies(timeSource);
        addServiceDependencies(panel);
    }

    public synchronized ComponentProvider[] getSensors()
    {
        // Sizing the array first lets toArray fill it in place when the list size is unchanged.
        ComponentProvider aporovider[] = new ComponentProvider[getSensorList().size()];
        return (ComponentProvider[])((ComponentProvider[])getSensorList().toArray(aporovider));
    }

    public void addListener(UpdateListener modelchangelistener)
    {
        listeners.add(modelchangelistener);
    }

    public void removeListener(UpdateListener modelchangelistener)
    {
        listeners.remove(modelchangelistener);
    }

    public Configurable createPoller(VersionNumber version)
    {
        // Each call makes a new CompositePoller for the given version, all sharing the callback.
        return new CompositePoller(this, callback, version);
    }

    /**
     * Source and name come from the model; the index is boxed and fired to every registered
     * listener.
     */
    static void fireBucketChange(CompositeSensorModel model, int index)
    {
        AttributedEvent event = new AttributedEvent(model, model.getName());
        event.putAttribute("bucketChangeIndex", new Integer(index));
        model.listeners.fire(event);
    }

}


/* END OF FILE */
