/*
 * Sends each event to one of two sinks that the router creates for itself. DeviceEvent instances
 * go to the device sink, and anything else, null included, goes to the default sink. The sink that
 * received the event is returned.
 */
package wmt.common.components;

import unnamed.DefaultEventSink;
import unnamed.DeviceEventSink;
import unnamed.EventSink;

import unnamed.DeviceEvent;

final class EventRouter
{

    EventRouter()
    {
        this.defaultSink = new DefaultEventSink();
        this.deviceSink = new DeviceEventSink();
    }

    public final EventSink route(Object event)
    {
        EventSink sink;
        if (event instanceof DeviceEvent)
        {
        	sink = this.deviceSink;
        }
        else
        {
        	sink = this.defaultSink;
        }
        sink.accept(event);
        
        return sink;
    }

    private EventSink deviceSink;
    private EventSink defaultSink;
    
}
