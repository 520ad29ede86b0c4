package wmt.common.components;

import unnamed.Accessor;
import unnamed.BooleanExpression;
import unnamed.PortChannel;
import unnamed.PortSlot;
import unnamed.PortSet;
import unnamed.PortType;
import unnamed.RowStateTable;

/**
 * The first four rows are ports and the following rows are channels. Columns are identified by
 * their attribute name.
 */
final class PortCellValues implements CellAccessor
{
	private PortSettingsTable owner;

	PortCellValues(PortSettingsTable owner)
	{
		this.owner = owner;
	} // end of PortCellValues()

	public final Object getCellValue(int rowIndex, int columnIndex)
	{
		// Attributes are compared with == against string literals, so they must be those same
		// literal instances.
		Object attribute = owner.columnAttributes.get(new Integer(columnIndex));
		PortSet ports = owner.portSettings.getCurrent();
		RowStateTable rwpr;
		int offset;
		String prefix;
		Object value;

		// The first four rows are ports, the remaining rows are channels
		if (rowIndex < 4)
		{
			rwpr = owner.portRwpr;
			offset = 0;
			prefix = "P";
		} // end of if
		else
		{
			rwpr = owner.channelRwpr;
			offset = 4;
			prefix = "C";
		} // end of if/else

		// Labels restart for each group, so row 0 shows "P1" and row 4 shows "C1".
		if (attribute == "Port")
			value = prefix + (rowIndex + 1 - offset);
		else
		if (attribute == "Type")
		{
			if (rowIndex < 4)
			{
				Accessor type = ports.getPortInfo(rowIndex).getType();

				value = type.isSet() ? (PortType)type.getValue() : PortType.NONE;
			} // end of if
			else
				value = "Transport";
		}
		else
		if (attribute == "Enabled")
		{
			PortSlot port = ports.getPort(rowIndex);

			value = BooleanExpression.toBoolean(port.getEnabled().isSet() && ((Boolean)port.getEnabled().getValue()).booleanValue());
		}
		else
		if (attribute == "RWPR Enabled")
			value = BooleanExpression.toBoolean(rwpr.isRwprEnabled(rowIndex - offset));
		else
		if (attribute == "Name")
		{
			if (rowIndex < 4)
				value = owner.portNames.getName(rowIndex);
			else
				value = "Channel " + String.valueOf(rowIndex - 3);
		}
		else
		if (attribute == "RWPR Cost")
			value = new Integer(rwpr.getRwprCost(rowIndex - offset));
		else
		if (attribute == "RWPR Priority")
			value = new Integer(rwpr.getRwprPriority(rowIndex - offset));
		else
		{
			value = null;

			assert(false);
		} // end of if/else

		return value;
	} // end of getCellValue()

	public final void setCellValue(Object value, int rowIndex, int columnIndex)
	{
		Object attribute = owner.columnAttributes.get(new Integer(columnIndex));
		RowStateTable rwpr;
		int offset;

		if (rowIndex < 4)
		{
			rwpr = owner.portRwpr;
			offset = 0;
		} // end of if
		else
		{
			rwpr = owner.channelRwpr;
			offset = 4;
		} // end of if/else

		PortSlot port = owner.portSettings.getCurrent().getPort(rowIndex);

		// A null value is rejected before any attribute is written.
		if (value == null)
			throw new NullPointerException();

		if (attribute == "Enabled")
		{
			port.getEnabled().setValue((Boolean)value);

			return;
		} // end of if

		if (attribute == "RWPR Enabled")
		{
			assert(value instanceof Boolean);

			rwpr.setRwprEnabled(rowIndex - offset, ((Boolean)value).booleanValue());

			return;
		} // end of if

		if (attribute == "Name")
		{
			assert(value instanceof String);

			owner.portNames.setName(rowIndex, (String)value);

			return;
		} // end of if

		if (attribute == "RWPR Cost")
		{
			assert(value instanceof Integer);

			rwpr.setRwprCost(rowIndex - offset, ((Integer)value).intValue());

			return;
		} // end of if

		if (attribute == "RWPR Priority")
		{
			assert(value instanceof Integer);

			rwpr.setRwprPriority(rowIndex - offset, ((Integer)value).intValue());

			return;
		} // end of if

		assert(false);
	} // end of setCellValue()

	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		boolean result = true;

		// A row whose status entry is not available is read-only in every column.
		if
		(
			!(rowIndex < 4 ?
				owner.portStatus.getPorts()[rowIndex]
			:
				owner.portStatus.getChannels()[rowIndex - 4]).getTertiary().isAvailable()
		)
		{
			return false;
		}

		Object attribute = owner.columnAttributes.get(new Integer(columnIndex));

		// Channel rows never allow edits to Enabled or Name.
		if (rowIndex > 3)
		{
			if (attribute == "Enabled"
			|| attribute == "Name" )
				return false;
		} // end if

		if (attribute == "Enabled")
			result = owner.portSettings.getCurrent().getPort(rowIndex).isEnabledEditable();
		else
		if
		(
			attribute == "RWPR Enabled"
			|| attribute == "RWPR Cost"
			|| attribute == "RWPR Priority"
		)
		{
			PortSlot port = owner.portSettings.getCurrent().getPort(rowIndex);

			// An RWPR column is editable only when RWPR support is set and true, and isRwprAllowed
			// agrees.
			result =
				result
				&& (port.getRwprSupported().isSet() && ((Boolean)port.getRwprSupported().getValue()).booleanValue())
				&& isRwprAllowed(rowIndex);
		} // end of if

		return result;
	} // end of isCellEditable()

	private boolean isPortEnabled(final int port)
	{
		// Expects column 3 to carry the Enabled attribute.
		Object enabledValue = getCellValue(port, 3);

		assert(enabledValue instanceof Boolean);

		return ((Boolean)enabledValue).booleanValue();
	} // end of isPortEnabled()

	private boolean isRwprAllowed(final int portNumber)
	{
		PortChannel portChannel = PortChannel.fromType(portNumber);
		PortChannel[] peerPorts = portChannel.getPeers(owner.peerConfig.getCurrent());
		PortChannel[] nonPeerPorts;

		// Rules for RWPR:
		//
		//	If a single peer port is enabled,
		//	then RWPR may be enabled on the current port.
		//
		//	Otherwise, if a single non-peer port is enabled,
		//	then RWPR may not be enabled on the current port.
		//
		//	If no peer ports and no non-peer ports are enabled,
		//	then RWPR may be enabled on the current port.

		for (int index = 0; index < peerPorts.length; index ++)
		{
			if (isPortEnabled(peerPorts[index].getType()) == true)
				return true;
		} // end of for

		nonPeerPorts = portChannel.getNonPeers(owner.peerConfig.getCurrent());

		for (int index = 0; index < nonPeerPorts.length; index ++)
		{
			if (isPortEnabled(nonPeerPorts[index].getType()) == true)
				return false;
		} // end of for

		return true;
	} // end of isRwprAllowed()
} // end of PortCellValues class
