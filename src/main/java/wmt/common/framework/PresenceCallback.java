package wmt.common.framework;

import unnamed.ListenerCallback;
import unnamed.Device;
import unnamed.DeviceId;

/**
 * Tells a status callback whether the device for a key is active.
 */
final class PresenceCallback
	implements ListenerCallback
{
	/** the session this is associated with */
	private Session owner;
	
	/** the key we represent */
	private DeviceId key;

//----------------------------------------------------------------------
// Constructor
//----------------------------------------------------------------------
	/**
	 * Just create the thing.
	 */
	PresenceCallback(Session owner, DeviceId key)
	{
		this.owner = owner;
		this.key = key;
	}

//----------------------------------------------------------------------
// Overrides ListenerCallback
//----------------------------------------------------------------------
	/**
	 * @see ListenerCallback#execute(Object)
	 */
	public final void execute(Object cb)
	{
		// A key with no device reports false, the same as an inactive device, so callers cannot
		// tell the two apart. cb must be a StatusCallback, or the cast fails.
		Device source = owner.lookup(key);
		((StatusCallback) cb).statusChanged(source != null && source.isActive());
	}

}
