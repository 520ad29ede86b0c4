package wmt.common.framework;

import unnamed.CallbackAction;
import unnamed.Device;
import unnamed.DeviceId;
import unnamed.StatusCallback;

/**
 * Tells a status callback whether the device for a key is active.
 */
final class PresenceCallback
	implements CallbackAction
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
// Overrides CallbackAction
//----------------------------------------------------------------------
	/**
	 * @see CallbackAction#invoke(Object)
	 */
	public final void invoke(Object cb)
	{
		// A key with no device reports false, the same as an inactive device, so callers cannot
		// tell the two apart. cb must be a StatusCallback, or the cast fails.
		Device source = owner.lookup(key);
		((StatusCallback) cb).statusChanged(source != null && source.isActive());
	}

}
