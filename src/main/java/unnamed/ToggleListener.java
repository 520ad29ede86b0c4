package unnamed;

/**
 * Told whether something has been switched on or off.
 */
public interface ToggleListener
{
	/**
	 * Called with true when switched on and false when switched off.
	 */
	void onToggle(boolean isOn);
}
