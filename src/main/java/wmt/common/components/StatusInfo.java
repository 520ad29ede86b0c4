package wmt.common.components;

import unnamed.ModemCapacity;

import wmt.common.framework.SdhMode;

/**
 * Observable status of one slot item: title texts, slot and index, settings, capacity type and a
 * count.
 */
public interface StatusInfo
		extends Subject, SelectableTableView
{
	public abstract String getTitle();

	public abstract String getSubtitle();

	public abstract String getLabel();

	public abstract int getSlot();

	public abstract int getIndex();

	public abstract SdhMode getSettings();

	public abstract ModemCapacity getType();

	public abstract int getCount();

	/** The capacity the licence allows (getSlot). */
	default int getLicenseLimit()
	{
		return getSlot();
	}

	/** The licensed capabilities table and its selection (the table view's). */
	default javax.swing.table.TableModel getCapabilitiesModel()
	{
		return getTableModel();
	}

	default javax.swing.ListSelectionModel getCapabilitiesSelection()
	{
		return getSelectionModel();
	}
}
