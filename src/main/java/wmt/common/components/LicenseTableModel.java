/*
 * Table of RAC plug-ins matched against the entries of the current license, plus status text on
 * capacity and Ethernet use. Every change in any of the four monitored models rebuilds all rows.
 * refreshRows removes the entries already held by licensed plug-ins, gives each unlicensed plug-in
 * the next free entry's capacity, and then adds SPARE rows for leftover entries. getLabel compares
 * the aggregate count with the licensed capacity for the current SDH mode. Cell access goes
 * through an ArrayCellAdapter bound to this model.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Preconditions;
import unnamed.PathLicense;
import unnamed.RacPlugin;
import unnamed.StateHolder;
import unnamed.LicenseStatus;
import unnamed.CounterSource;
import unnamed.Marker;
import unnamed.ModulationType;
import unnamed.ReleaseFile;
import unnamed.ModemCapacity;
import unnamed.ProtectionGroupSource;
import unnamed.LicenseInfo;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.PluginModel;

public final class LicenseTableModel extends ServiceComponentBase implements StatusInfo
{
	private final StateHolder licenseModel;
	private final PluginModel sensorModel;
	private final CounterSource ethernetStats;
	private final ProtectionGroupSource monitorModel;

	/**
	 * Holds the rows, columns and selection that every accessor here delegates to.
	 */
	final ModelDelegate table = ModelFactory.createModel(new ArrayCellAdapter(this));

	public LicenseTableModel(
		ServiceDescriptor serviceDescriptor,
		StateHolder licenseModel,
		PluginModel sensorModel,
		CounterSource ethernetStats,
		ProtectionGroupSource monitorModel)
	{		
		super(serviceDescriptor);

		// All four models must be non-null; they are dereferenced without further checks.
		Preconditions.checkNoNulls(licenseModel, sensorModel, ethernetStats, monitorModel);

		this.licenseModel = licenseModel;
		this.sensorModel = sensorModel;
		this.ethernetStats = ethernetStats;
		this.monitorModel = monitorModel;
		
		// Each model is both a dependency and a monitored model, so any change in one reaches
		// onMonitoredModelChange.
		addServiceDependencies(this.licenseModel);
		addServiceDependencies(this.sensorModel);
		addServiceDependencies(this.ethernetStats);
		addServiceDependencies(this.monitorModel);

		addMonitoredModel(this.licenseModel);
		addMonitoredModel(this.sensorModel);
		addMonitoredModel(this.ethernetStats);
		addMonitoredModel(this.monitorModel);
		
		// Every row added in refreshRows must match these three columns: a location array, a
		// LicenseStatus and the capacity text.
		table.addColumn("RAC Plug-in", false, null);
		table.addColumn("Licensed", false, null);
		table.addColumn("Max Capacity", false, null);
	} // end of LicenseTableModel()

	public final TableModel getTableModel()
	{
		return table.getTableModel();
	} // end of getTableModel()

	public final ListSelectionModel getSelectionModel()
	{
		return table.getSelectionModel();
	} // end of getSelectionModel()

	public final boolean isRowEnabled(final int rowIndex)
	{
		return table.isActive(rowIndex);
	} // end of isRowEnabled()

	/** Another name a caller uses for isRowEnabled. */
	public final boolean isActive(int row)
	{
		return isRowEnabled(row);
	}

	public final Marker getSlot(int row)
	{
		return table.getSlot(row);
	} // end of getSlot()

	public final String getTitle()
	{
		ReleaseFile license;
		String result;

		// null when there is no lower license.
		if ((license = licenseModel.getLower()) != null)
			result = license.getName();
		else
			result = null;
		
		return result;
	} // end of getTitle()

	public final String getSubtitle()
	{
		// Falls back to "Unknown" when no license snapshot exists.
		String result = "Unknown";
		LicenseInfo licenseInfo;

		if ((licenseInfo = licenseModel.getSnapshot()) != null)
			result = licenseInfo.getDescription();

		return result;
	} // end of getSubtitle()

	protected final void onMonitoredModelChange(AttributedEvent objectEvent)
	{
		refreshRows();
	} // end of onMonitoredModelChange()

	/**
	 * Synchronized so two refreshes cannot interleave their clear and add steps on the shared
	 * table.
	 */
	synchronized private void refreshRows()
	{
		List freePlugins, emptyPlugins;
		int totalPlugins, sharedPlugins;
		ReleaseFile license;

		table.clearRows();

		license = licenseModel.getLower();
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
		// reject the remove calls below.
		freePlugins = new ArrayList(Arrays.asList(license.getEntries()));
		totalPlugins = freePlugins.size();
		sharedPlugins = sensorModel.getPluginCount();

		// List.remove(Object) removes only the first equal element, so two licensed plug-ins bound
		// to equal entries use up two entries.
		for(int index = 0; index < sharedPlugins; index++)
		{
			RacPlugin plugin = sensorModel.getPlugin(index);

			if (plugin.isLicensed())
				freePlugins.remove(plugin.getLicenseEntry());
		} // end of for

		// Example: entries A, B, C; plug-in 0 licensed with B, plug-in 1 unlicensed. The free list
		// becomes A, C. Plug-in 1 shows A's capacity with status NO, and C later becomes a SPARE
		// row.
		for(int index = 0; index < sharedPlugins; index ++)
		{
			ModemCapacity type = null;
			RacPlugin plugin = sensorModel.getPlugin(index);

			// An unlicensed plug-in with no free entry left keeps type null and shows " - ".
			if (plugin.isLicensed())
				type = plugin.getCapacity();
			else
			if (freePlugins.size() > 0)
			{
				PathLicense pathLicense = (PathLicense)freePlugins.remove(0);

				type = pathLicense.getFirst();
			} // end of if/else

			table.addRow(new Object[] {
				new PhysicalLocation[] { plugin.getLocation() },
				plugin.isLicensed() ? LicenseStatus.YES : LicenseStatus.NO,
				describe(type)
			});
		} // end of for

		emptyPlugins = freePlugins;

		// Stops when the leftovers run out or the row count reaches the license's entry count,
		// whichever comes first.
		while (!emptyPlugins.isEmpty() && table.getTableModel().getRowCount() < totalPlugins)
		{
			PathLicense pathLicense = (PathLicense)emptyPlugins.remove(0);

			table.addRow(new Object[] {
				new PhysicalLocation[0],
				LicenseStatus.SPARE,
				describe(pathLicense.getFirst())
			});
		}

		// Rows are refreshed and row 0 selected before listeners are notified, so they see the
		// finished table.
		table.refresh();
		table.selectRow(0);
		notifyModelChangeListeners();
	}

	/**
	 * Names a ModulationType or describes a ModemCapacity; null or any other type gives " - ".
	 */
	private static String describe(Object type)
	{
		String result = " - ";

		if (type instanceof ModulationType)
			result = ((ModulationType)type).getName();
		else
		if (type instanceof ModemCapacity)
			result = ((ModemCapacity)type).describe();

		return result;
	} // end of describe()

	/**
	 * Ethernet counts as used when it is active but not licensed. Overrun is judged by aggregate
	 * minus licensed capacity, but the reported Mbps is getCount minus total capacity: with
	 * licensed 100, aggregate 150 and count 180 against total 160, the text says "exceeded by 20".
	 * With neither condition, the result is null.
	 */
	public final String getLabel()
	{
		int slots = getSlot();
		int aggregate = getIndex();
		boolean ethernetUsed = sensorModel.isEthernetLicensed() == false && this.ethernetStats.isActive();
		int delta = aggregate - slots;
		int excess = getCount() - getType().totalCapacity();

		return ethernetUsed && delta > 0 ? "Ethernet used but not licensed and license exceeded by " + excess + " Mbps." :
			   ethernetUsed ? "Ethernet used but not licensed." :
			   delta > 0 ? "license exceeded by " + excess + " Mbps." :
			   null;
	} // end of getLabel()

	public final int getCount()
	{
		// Integer division truncates: 250,900,000 becomes 250.
		return (int)(ethernetStats.reportLoadFailure() / 1000000);
	} // end of getCount()

	public final int getIndex()
	{
		return ethernetStats.getCount();
	} // end of getIndex()

	public final ModemCapacity getType()
	{
		getSettings();

		return sensorModel.getCapacity();
	} // end of getType()

	public final SdhMode getSettings()
	{
		return monitorModel.getState().getMode();
	} // end of getSettings()

	public final int getSlot()
	{
		// The licensed capacity depends on the mode currently reported by monitorModel.
		return sensorModel.getLicensedCapacity(getSettings());
	} // end of getSlot()
} // end of LicenseTableModel class
