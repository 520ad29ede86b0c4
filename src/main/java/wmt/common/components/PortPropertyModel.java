/*
 * Serves the port property table of an EthernetPortsPanel, with one column per port and one row
 * per property. The owner's propertyNames map turns a row index into the property name that picks
 * the branch. Reads combine the owner's facilities, port settings and hardware status, and writes
 * go to the facility or to the port settings. Editability depends first on whether the port is
 * fixed.
 */
package wmt.common.components;

import unnamed.LinkDuplex;
import unnamed.LinkSpeed;
import unnamed.MdixMode;
import unnamed.PortConfiguration;
import unnamed.PortFacility;
import unnamed.PortStatus;
import unnamed.SpeedDuplex;
import unnamed.StatusText;

final class PortPropertyModel implements CellAccessor
{
    public Object getCellValue(int port, int row)
    {
        // The map values are the property name constants, so reference
        // equality is safe here.
        Object property = owner.propertyNames.get(new Integer(row));

        // Status properties are left blank for ports that are neither
        // fixed nor enabled.
        PortFacility facility = owner.facilities.getFacility(port);
        // Both facility properties must hold non-null Booleans, because unboxing null throws a
        // NullPointerException.
        boolean isPortAvail = (Boolean) facility.fixedProperty().getValue();
        
        boolean isPortEnabled = (Boolean) facility.enabledProperty().getValue();
        
        // For example, a port that is not fixed but is enabled still shows its up and resolved
        // status, while one that is neither gets null in those rows.
        boolean isValidForPort = isPortAvail || isPortEnabled;
                
        Object value = null;
        
        if (property == "Port")
        {
            // Port indexes are zero-based, so index 0 shows as P1.
            value = "P" + (port + 1);
        }
        else if (property == "Enabled")
        {           
            value = StatusText.of(isPortEnabled);
        }
        else if (property == "Name")
        {
        	value = getPort(port).getName();
        }
        else if (property == "Speed - Duplex")
        {
            // The separate speed and duplex codes are combined into one SpeedDuplex value for a
            // single cell.
            value = SpeedDuplex.of(getPort(port).getSpeed().getCode(), getPort(port).getDuplex().getCode());
        }
        else if (property == "MdiX")
        {
            value = getPort(port).getMdix();
        }
        else if (property == "Type")
        {
            value = owner.portHardware.getType(port);
        }
        else if (property == "Port Up")
        {
            if (isValidForPort)
            {
                value = StatusText.of(getChannel(port).isUp());
            }
        }
        else if (property == "Resolved")
        {
            if (isValidForPort)
            {
                value = StatusText.of(getChannel(port).isResolved());
            }
        }
        else
        {
            // A row without a known property name ends here and, with assertions off, reads as
            // null.
            assert false;
        }

        return value;
    }

    private PortConfiguration getPort(int port)
    {
        // The port index must lie within the configured ports array, or the array access throws.
        return owner.portSettings.getPorts()[port];
    }

    private PortStatus getChannel(int port)
    {
        return owner.portHardware.getStatuses()[port];
    }

    public void setCellValue(Object value, int port, int row)
    {
        Object property = owner.propertyNames.get(new Integer(row));

        if (value == null)
        {
            // Null is refused before any branch is chosen, so none of the casts below ever
            // receives it.
            throw new NullPointerException();
        }

        PortFacility c = owner.facilities.getFacility(port);
        // Only Enabled, Name, Speed - Duplex and MdiX can be written; Port, Type, Port Up and
        // Resolved reach the assertion below.
        if (property == "Enabled")
        {
            assert value instanceof Boolean;
            Boolean isEnabled = (Boolean) value;
            c.enabledProperty().setValue(isEnabled);
        }
        else if (property == "Name")
        {
            assert value instanceof String;
            String alias = (String) value;
            owner.portSettings.setName(port, alias);
        }
        else if (property == "Speed - Duplex")
        {
            assert value instanceof SpeedDuplex;
            SpeedDuplex speedDuplexSelection = (SpeedDuplex) value;
            // One SpeedDuplex selection is split back into two settings, speed first and then
            // duplex, each decoded from its code.
            owner.portSettings.setSpeed(port, LinkSpeed.fromCode(
                speedDuplexSelection.getSpeedCode()));
            owner.portSettings.setDuplex(port, LinkDuplex.fromCode(
                speedDuplexSelection.getDuplexCode()));
        }
        else if (property == "MdiX")
        {
            assert value instanceof MdixMode;
            MdixMode crossoverSelection =
                (MdixMode) value;
            owner.portSettings.setMdix(port, crossoverSelection);
        }
        else
        {
            assert false;
        }

    }

    public boolean isCellEditable(int port, int row)
    {
        // Every property of a fixed port is editable; otherwise only the
        // name of an enabled port may be changed.
        PortFacility c = owner.facilities.findFacility(port);
        // A fixed port returns true without looking up the property at all.
        boolean isPortFixed = (Boolean) c.fixedProperty().getValue();
        if (isPortFixed)
        {
            return true;
        }
        Object property = owner.propertyNames.get(new Integer(row));
        if (property == "Name" && (Boolean) c.enabledProperty().getValue())
        {
            return true;
        }

        return false;
    }

    PortPropertyModel(EthernetPortsPanel owner)
    {
        this.owner = owner;
    }

    private EthernetPortsPanel owner;
}
