package wmt.common.framework;

import java.net.InetAddress;

import unnamed.Device;
import unnamed.DeviceEvent;
import unnamed.DeviceEventType;
import unnamed.DeviceListener;
import unnamed.RefreshEvent;

/**
 * Forwards device events to a session.
 */
final class HostEventHandler
	implements DeviceListener
{
    /** the session to handle events for */
    private Session owner;
    
	/**
	 * Just create the thing.
	 */
	HostEventHandler(Session owner)
	{
        this.owner = owner;
	}
    
    /**
     * @see DeviceListener#deviceChanged(DeviceEvent)
     */
    public final void deviceChanged(DeviceEvent evt)
    {
        // The cast assumes every event comes from a Device; an event with any other source throws
        // ClassCastException here.
        Device source = (Device) evt.getSource();
        InetAddress address = source.getAddress();
        
        DeviceEventType type = evt.getType();
        
        // Let the session handle the source for these event types.
        if (type == DeviceEventType.ADDED
            || type == DeviceEventType.UPDATED
            || type == DeviceEventType.RECONNECTED)
            Session.handleSource(owner, source);
        
        // This runs for every event type, including ones not handed to the session, whenever the
        // source has the remote's address.
        if (address.equals(owner.remote.getAddress()))
            owner.sender.fire(new RefreshEvent());
    }

}
