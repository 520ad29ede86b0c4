/*
 * Read-only table with four fixed port rows and nine columns. Names come from a PortNameModel and
 * per-port state from an EntryProvider. A change in either model enables each row according to its
 * entry's availability, refreshes the table and notifies listeners. getCellValue maps column 0 to
 * a label, 1 to the type, 2 to the name and 3 to 8 to entry fields.
 */
package wmt.common.components;

import unnamed.StringColumnInfo;
import unnamed.Preconditions;
import unnamed.SensorSettings;
import unnamed.PortNameModel;
import unnamed.BooleanExpression;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;

public final class PortTableModel extends BaseTableModel implements SelectableTableView
{
	private wmt.common.sensormodels.EntryProvider portModel = null;
	private PortNameModel channelModel = null;

	public PortTableModel(ServiceDescriptor serviceDescriptor, wmt.common.sensormodels.EntryProvider portModel, PortNameModel channelModel)
	{
		super(serviceDescriptor);

		Preconditions.checkNoNulls(portModel, channelModel);

		this.portModel = portModel;
		this.channelModel = channelModel;

		addServiceDependencies(this.portModel);
		addMonitoredModel(this.portModel);

		addServiceDependencies(this.channelModel);
		addMonitoredModel(this.channelModel);
		
		addColumn("Port", false, null);
		addColumn("Type", false, null);
		addColumn("Name", false, new StringColumnInfo(60));
		addColumn("Port Up", false, null);
		addColumn("Resolved", false, null);
		addColumn("Speed", false, null);
		addColumn("Duplex", false, null);
		addColumn("Rx Frames", false, null);
		addColumn("Tx Frames", false, null);

		// One row per port, each sized for the nine columns added above.
		addRow(new Object[9]);
		addRow(new Object[9]);
		addRow(new Object[9]);
		addRow(new Object[9]);
		selectRow(0);
	}

	protected final void onMonitoredModelChange(AttributedEvent objectEvent)
	{
		SensorSettings[] entries = portModel.getEntries();

		// Row i stays enabled only while entry i reports its tertiary state as available.
		for(int index = 0; index < entries.length; index ++)
			setRowEnabled(index, entries[index].getTertiary().isAvailable());

		refreshTable();

		notifyModelChangeListeners();
	}

	protected final Object getCellValue(int r, int c)
	{
		Object result = null;

		// Rows 0..3 are labelled "P1".."P4".
		if (c == 0)
			result = "P" + (r + 1);
		else
		if (c == 2)
		{
			switch (c)
			{
				case 2:
					result = channelModel.getName(r);

					break;

				default:
					assert(false);
			}
		}
		else
		if (c == 1 || (c >= 3 && c <= 8))
		{
			SensorSettings[] entries = portModel.getEntries();

			// The type column is filled even for unavailable ports; the other entry columns show
			// an empty string.
			if (c == 1 || entries[r].getTertiary().isAvailable())
			{
				switch (c)
				{
					case 1:
						result = portModel.getPortType(r);

						break;

					case 3:
						result = BooleanExpression.toBoolean(entries[r].isActive());

						break;

					case 4:
						result = BooleanExpression.toBoolean(entries[r].isEnabled());

						break;

					case 5:
						result = entries[r].getState();

						break;

					case 6:
						result = entries[r].getConfig();

						break;

					case 7:
						// Wrapped in Long because table cells hold objects, not primitives.
						result = new Long(entries[r].getStartTime());

						break;

					case 8:
						result = new Long(entries[r].getEndTime());

						break;

					default:
						assert(false);
				} // end of switch
			} // end of if
			else
				result = "";
		}
		else
			assert(false);

		return result;
	} // end of getCellValue()

	protected final void assertNotEditable()
	{
		// Any attempt to set a cell fails this assertion when assertions are enabled.
		assert(false) : "Sets are not supported for this model!";
	} // end of assertNotEditable()
} // end of PortTableModel class
