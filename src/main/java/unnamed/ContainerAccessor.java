package unnamed;

/**
 * Interface giving access to the slots of a container, their
 * modes, timeouts, selection flags and connection keys.
 */
public interface ContainerAccessor
	extends TrackModel {
	
	/** The number of slots (the rows of a tributary table). */
	public int getSize();

	/** The identifier of a slot (its line number). */
	public int getId(int index);

	/** The label associated with a slot (see setLabel). */
	public String getLabel(int index);

	/** The connection key offered first, and its setter. */
	public ConnectionKey getDefaultKey();

	public void setDefaultKey(ConnectionKey key);

	/** The line mode chosen for the container, and its setter. */
	public wmt.common.framework.SdhMode getDefaultMode();

	public void setDefaultMode(wmt.common.framework.SdhMode mode);

	/** The modes offered: all available ones (TrackModel.getAll). */
	public default wmt.common.framework.SdhMode[] getAllModes() {
		return getAll();
	}

	/** The active line mode (TrackModel.getActive), which the slots' columns follow. */
	public default wmt.common.framework.SdhMode getCurrentMode() {
		return getActive();
	}

	/**
	 * Set the label to be associated with a slot
	 * @param index of the slot
	 * @param label the label
	 */
	public void setLabel(int index, String label);
	
	/**
	 * @param index slot position
	 * @return the slot's impedance
	 */
	public wmt.common.framework.ImpedanceType getSlot(int index);
	
	/**
	 * @param index slot position
	 * @param impedance the impedance for the slot
	 */
	public void setSlot(int index, wmt.common.framework.ImpedanceType impedance);
	
	/**
	 * @param index the slot position
	 * @return the slot's mode
	 */
	public wmt.common.framework.LineCode getMode(int index);

	/**
	 * @param index the slot position
	 * @param mode the desired mode
	 */
	public void setMode(int index, wmt.common.framework.LineCode mode);

	/**
	 * @param index slot position
	 * @return the timeout
	 */
	public long getTimeout(int index);
	
	/**
	 * @param index slot position
	 * @param timeout the timeout
	 */
	public void setTimeout(int index, long timeout);
	
	/**
	 * @return the modes used by this container
	 */
	public wmt.common.framework.LineCode[] getModes();
	
	/**
	 * Container-wide flags, separate from the per-slot selection flags read by hasFlag.
	 */
	public boolean isEnabled();
	
	public boolean isLocked();
	
	public boolean isPaused();
	
	/**
	 * @return the impedances of all slots
	 */
	public wmt.common.framework.ImpedanceType[] getSlots();
	
	public int getMinLineLength();
	
	public int getMaxLineLength();
	
	/**
	 * Checks the status of a slot's selection flag
	 * @param index to check
	 * @return true if selected
	 */
	public boolean hasFlag(int index);

	/**
	 * Set the indicated slot's selection status
	 * @param index of the slot
	 * @param selected status desired
	 */
	public void setFlag(int index, boolean selected);

	/**
	 * Each key returned here may be passed to removeKey or describeKey.
	 */
	public ConnectionKey[] getKeys();
	
	/**
	 * Removes the specified key from the container
	 * @param key the key
	 */
	public void removeKey(ConnectionKey key);
	
	/**
	 * Returns a description of the connection with this key
	*/
	public String describeKey(ConnectionKey key);
		
}
