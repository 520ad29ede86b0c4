package unnamed;

final class IconRefresher implements Callback
{
	private StatusPanel owner;

	IconRefresher(StatusPanel owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Invoked when the target of the listener has changed its state.
	 */
	public final void run()
	{
		Accessor accLock = owner.lockSource.getAccessor();
		// The value is only read when present; a missing lock value shows the unlocked icon.
		boolean lock = accLock.hasValue() && ((Boolean)accLock.getValue()).booleanValue();
		owner.statusLabel.setIcon(lock ? StatusPanel.LOCKED_ICON : StatusPanel.UNLOCKED_ICON);
	}
}
