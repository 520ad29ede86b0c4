/*
 * Component sensor model that keeps one PeriodicSubscriber for each Component, in the pollers map.
 * onPrepareService syncs that map with the current component list: it drops subscribers for
 * components that are gone and makes new ones through SubscriberFactory. Rate changes, validity
 * changes, start and stop are each passed on to every subscriber in the map. The scheduler and
 * dispatcher are stored here so other classes in the package can read them.
 */
package wmt.radiodist.sensormodels;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ChannelizedComponent;
import wmt.common.framework.Component;
import wmt.common.framework.ContextFilter;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ComponentSensorModel;
import wmt.common.sensormodels.MeasurementSource;

public final class MappedSensorModel extends ComponentSensorModel
{
    /**
     * Keyed by Component; each value is the PeriodicSubscriber built for that component.
     */
    private final Map pollers = new HashMap();
    AddressBearing scheduler;
    Changeable dispatcher;

    public MappedSensorModel(ServiceDescriptor serviceDescriptor, AddressBearing scheduler1, Changeable changeable, ChannelizedComponent channelizedcomponent, MeasurementSource measurementsource, ContextFilter contextfilter)
    {
        super(serviceDescriptor, channelizedcomponent, measurementsource, contextfilter);
        scheduler = scheduler1;
        dispatcher = changeable;
    }

    protected void onRateChanged(int i)
    {
        for(Iterator iterator = pollers.values().iterator(); iterator.hasNext();)
        {
            PeriodicSubscriber customPollingTask = (PeriodicSubscriber)iterator.next();
            // Each subscriber gets the model's current getRate(), not the argument i.
            customPollingTask.setPriority(getRate());
        }

    }

    protected void onValidityChanged(boolean flag)
    {
        for(Iterator iterator = pollers.values().iterator(); iterator.hasNext();)
        {
            PeriodicSubscriber customPollingTask = (PeriodicSubscriber)iterator.next();
            // Each subscriber follows isValid() rather than the flag argument.
            customPollingTask.setEnabled(isValid());
        }

    }

    protected void startActivity()
    {
        for(Iterator iterator = pollers.values().iterator(); iterator.hasNext();)
        {
            PeriodicSubscriber customPollingTask = (PeriodicSubscriber)iterator.next();
            customPollingTask.start();
        }

    }

    protected void stopActivity()
    {
        for(Iterator iterator = pollers.values().iterator(); iterator.hasNext();)
        {
            PeriodicSubscriber customPollingTask = (PeriodicSubscriber)iterator.next();
            customPollingTask.stop();
        }

    }

    protected void onPrepareService()
    {
        loadComponents();
        Set componentSet = new HashSet(Arrays.asList(getComponents()));
        // keySet is a live view of the HashMap, so retainAll here removes map entries for
        // components that no longer exist.
        Set set = pollers.keySet();
        set.retainAll(componentSet);
        // After this step componentSet holds only new components; for example, if the map has A
        // and B and the components are B and C, A's entry is dropped, B is kept and only C remains
        // here.
        componentSet.removeAll(set);
        Component component;
        SubscriberFactory mappedModel;
        PeriodicSubscriber pollingTask;
        // The update clause puts the pair after the body has built the subscriber, so each new
        // component gets exactly one map entry.
        for(Iterator iterator = componentSet.iterator(); iterator.hasNext(); pollers.put(component, pollingTask))
        {
            component = (Component)iterator.next();
            mappedModel = new SubscriberFactory(this, component);
            pollingTask = mappedModel.create();
        }

        // The superclass is prepared only after the map matches the component list.
        super.onPrepareService();
    }

    // The index argument is ignored; the component's index is always reset to -1
    static void resetIndex(MappedSensorModel model, Component component, int index)
    {
        model.setIndex(component, -1);
    }

    // The index argument is ignored; the component's index is always reset to -1
    static void clearIndex(MappedSensorModel model, Component component, int index)
    {
        model.setIndex(component, -1);
    }
}


/* END OF FILE */
