package wmt.common.framework;

import unnamed.DeviceId;

/**
 * Refreshes a target of the session when the status changes.
 */
final class SettingCallback
	implements StatusCallback
{
	/** the session this is a part of */
	private Session owner;

	/** the target we represent */
	private DeviceId target;
	
	/**
	 * Creates this for the given session and target.
	 */
	SettingCallback(Session owner, DeviceId target)
	{
		this.owner = owner; 
		this.target = target;
	}
	
	/**
	 * @see StatusCallback#statusChanged(boolean)
	 */
	public final void statusChanged(boolean changed)
	{
		// The flag is ignored: every status callback refreshes the target, whether or not the
		// status actually changed.
		owner.refreshTarget(target);
	}

}
