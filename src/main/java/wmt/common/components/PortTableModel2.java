/*
 * Reads and writes the cells of a port table through its owning PortTableContext, with one row per
 * port. Each call turns the column index into a column name through owner.columnNames and branches
 * on that name. Reads come from portModels, portInfos and settings, and writes go back into
 * portModels and portInfos. Names are compared with ==, so the map must hold these same String
 * instances.
 */
package wmt.common.components;

import unnamed.Accessor;
import unnamed.BooleanExpression;
import unnamed.EthernetDuplex;
import unnamed.EthernetPortDuplexSpeed;
import unnamed.EthernetPortEntry;
import unnamed.EthernetSpeed;
import unnamed.MdixMode;
import unnamed.PortStatus;
import unnamed.SensorSettings;

/**
 * Port table model that delegates to the port table context. 
 */
final class PortTableModel2 implements CellAccessor {
    
    private PortTableContext owner;
    
    /**
     * Creates a new PortTableModel2 object.
     *
     * @param owner owner
     */
    PortTableModel2(final PortTableContext owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}.
     */
    public Object getCellValue(final int row, final int column) {
        
        Object result = null;
        Object columnID = this.owner.columnNames.get(new Integer(column));
        PortStatus model = this.owner.portModels.getPortStatus(row);

        boolean portEnabled = isEnabled(model.getPortEnabled());
        boolean configurationEnabled = isEnabled(model.getConfigEnabled());
        // Port Up and Resolved are shown only when the port or its configuration is enabled;
        // otherwise those cells are null.
        boolean active = portEnabled || configurationEnabled;

        if (columnID == "Port") {
            // Ports are numbered from 1, so row 0 shows P1.
            result = new StringBuffer().append("P").append(
                row + 1).toString();
        } else if (columnID == "Enabled") {
            result = BooleanExpression.toBoolean(
                configurationEnabled);
        } else if (columnID == "Name") {
            result = this.owner.portInfos.getPortName(row);
        } else if (columnID == "Speed - Duplex") {
            // The combined value is built from the port entry's flow control encoding and its
            // duplex encoding.
            result =
                EthernetPortDuplexSpeed.fromValues(
                    getPortInfo(row).getFlowControl().getEncoding(),
                    getPortInfo(row).getDuplex().getEncoding());
        } else if (columnID == "MdiX") {
            result = getPortInfo(row).getPortMode();
        } else if (columnID == "Type") { 
            result = this.owner.settings.getPortType(row);
        } else if (columnID == "Port Up") {
            result = active 
                ? BooleanExpression.toBoolean(
                    getEntry(row).isPortUp())
                    : null;
        } else if (columnID == "Resolved") {
            result = active 
                ? BooleanExpression.toBoolean(
                    getEntry(row).isResolved())
                    : null;
        } else {
            // Any other column trips the assertion, and with assertions off the cell is null.
            assert false;
        }

        return result;

    }

    /**
     * True only when the accessor is available and holds Boolean.TRUE; an unavailable value counts
     * as disabled, and a non-Boolean value throws ClassCastException.
     */
    private static boolean isEnabled(final Accessor readonly) {
        if (readonly.isAvailable()) {
            if (((Boolean) readonly.getValue()).booleanValue()) {
                return true;
            }
        }
        return false;        
    }

    private EthernetPortEntry getPortInfo(final int row) {
        return this.owner.portInfos.getPortEntries()[row];
    }

    private SensorSettings getEntry(final int row) {
        return this.owner.settings.getPortSettings()[row];
    }

    /**
     * {@inheritDoc}.
     */
    public void setCellValue(final Object value, final int row, final int column) {

        Object columnID = this.owner.columnNames.get(new Integer(column));

        // Null values are refused before the row is looked up.
        if (value == null) {
            throw new NullPointerException();
        }

        PortStatus model = this.owner.portModels.getPortStatus(row);
        if (columnID == "Enabled") {
            assert value instanceof Boolean;
            Boolean bool = (Boolean) value;
            model.getConfigEnabled().
                setValue(bool);
        } else if (columnID == "Name") {
            assert value instanceof String;
            String name = (String) value;
            this.owner.portInfos.setPortName(row, name);
        } else if (columnID == "Speed - Duplex") {
            assert value instanceof EthernetPortDuplexSpeed;
            EthernetPortDuplexSpeed speed = (EthernetPortDuplexSpeed) value;
            // The combined choice is split: its duplex and its speed are stored separately through
            // portInfos.
            this.owner.portInfos.setDuplex(row, 
                EthernetDuplex.fromValue(speed.getDuplex()));
            this.owner.portInfos.setSpeed(row,
                EthernetSpeed.fromIndex(speed.getSpeed()));
        } else if (columnID == "MdiX") {
            assert value instanceof MdixMode;
            MdixMode mode = (MdixMode) value;
            this.owner.portInfos.setMdixMode(row, mode);
        } else {
            // Port, Type, Port Up and Resolved have no write branch and reach this assertion.
            assert false;
        }        

    }

    /**
     * Is editable at all. 
     *
     * @param row row
     * @param column column
     * @return true, if the port is enabled, or for the name column if the config is enabled.
     */
    public boolean isCellEditable(final int row, final int column) {
        
        PortStatus status = 
            (PortStatus) this.owner.portModels.findPortStatus(row);
        // An enabled port makes every column editable; otherwise only Name is, and only while the
        // configuration is enabled.
        boolean enabled = isEnabled(status.getPortEnabled());
        if (enabled) {
            return true;
        }        
        Object columnID = this.owner.columnNames.get(new Integer(column));
        if (columnID == "Name") {
            if (isEnabled(status.getConfigEnabled())) {
                return true;
            }
        }
        return false;
    }

}
