package wmt.common.components;

import unnamed.ModemCapacity;

import wmt.common.framework.SdhMode;

/**
 * Observable status of one slot item: title texts, slot and index, settings, capacity type and a
 * count.
 */
public interface StatusInfo
		extends Subject
{
	public abstract String getTitle();

	public abstract String getSubtitle();

	public abstract String getLabel();

	public abstract int getSlot();

	public abstract int getIndex();

	public abstract SdhMode getSettings();

	public abstract ModemCapacity getType();

	public abstract int getCount();
}
