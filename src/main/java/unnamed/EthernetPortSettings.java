package unnamed;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import wmt.common.components.ModelOptions;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;

/**
 * The port settings of an Ethernet card (the bridge port view's PORT_CONFIG): its four ports' rows
 * (enabled, speed and duplex, MDI-X, link up, auto-negotiation resolved) and the bridge's flow
 * control, address learning, link status propagation and transport channel mode, read at the
 * card's context and written back there.
 */
public final class EthernetPortSettings extends ModelDependentService implements ModelOptions {
    private static final ColumnInfo[] STATES = {Attributes2.ENABLED, Attributes2.PORT_STATUS};
    private static final ColumnInfo[] SETTINGS = {Attributes2.PORT_SPEED, Attributes2.PORT_DUPLEX, Attributes2.MDIX,
        Attributes2.PORT_AUTO_NEGOTIATE};
    private static final String[] COLUMNS = {"Port", "Name", "Enabled", "Type", "Speed - Duplex", "MdiX", "Port Up", "Resolved"};
    /** An ES card's ports run at 10 or 100 Mbps, half or full duplex, or negotiate. */
    private static final EthernetPortDuplexSpeed[] SPEEDS = {EthernetPortDuplexSpeed.AUTO, EthernetPortDuplexSpeed.HALF_10,
        EthernetPortDuplexSpeed.FULL_10, EthernetPortDuplexSpeed.HALF_100, EthernetPortDuplexSpeed.FULL_100};
    private static final int PORTS = 4;

    private final Accessor[][] states = new Accessor[PORTS][];
    private final Accessor[][] settings = new Accessor[PORTS][];
    private final Accessor flowControl, addressLearning, propagating, propagation, transportMode;
    private final ListSelectionModel selection = new DefaultListSelectionModel();
    private final AbstractTableModel table = new AbstractTableModel() {
        public int getRowCount() { return isModelValid() ? PORTS : 0; }
        public int getColumnCount() { return COLUMNS.length; }
        public String getColumnName(int column) { return COLUMNS[column]; }
        public Class getColumnClass(int column) { return column == 2 ? Boolean.class : Object.class; }
        public Object getValueAt(int row, int column) { return cell(row, column); }
        public boolean isCellEditable(int row, int column) { return column == 2 || column == 4 && enabled(row); }
        public void setValueAt(Object value, int row, int column) { setCell(value, row, column); }
    };

    public EthernetPortSettings(ServiceDescriptor descriptor, Scope scope, ConfigurableComponent module) {
        super(descriptor, module);
        // Port n is instance n of each column.
        for (int row = 0; row < PORTS; row++) {
            states[row] = new Accessor[STATES.length];
            for (int i = 0; i < STATES.length; i++)
                addValueSource(states[row][i] = scope.fetchWith(STATES[i], new VersionNumber(row + 1)));
            settings[row] = new Accessor[SETTINGS.length];
            for (int i = 0; i < SETTINGS.length; i++)
                addValueSource(settings[row][i] = scope.fetchWith(SETTINGS[i], new VersionNumber(row + 1)));
        }
        addValueSource(flowControl = scope.fetch(Attributes2.FLOW_CONTROL));
        addValueSource(addressLearning = scope.fetch(Attributes2.ADDRESS_LEARNING));
        addValueSource(propagating = scope.fetch(Attributes2.LINK_STATUS_PROPAGATING_CAPABILITY));
        addValueSource(propagation = scope.fetch(Attributes2.LINK_STATUS_PROPAGATION));
        addValueSource(transportMode = scope.fetch(Attributes2.RAPID_TC_FAILURE_DETECTION));
    }

    protected void onServiceLoaded() {
        table.fireTableDataChanged();
    }

    private Object cell(int row, int column) {
        switch (column) {
            case 0: return "P" + (row + 1);
            case 1: return "Port " + (row + 1);
            case 2: return Boolean.valueOf(enabled(row));
            case 3: return "Ethernet";
            case 4: return EthernetPortDuplexSpeed.fromValues(code(settings[row][1]), code(settings[row][0]));
            case 5: return EncodedEnum.getEnumerationEntry(MdixMode.class, code(settings[row][2]));
            case 6: return enabled(row) ? Boolean.valueOf(code(states[row][1]) == 1) : null;
            default: return enabled(row) ? Boolean.valueOf(code(settings[row][3]) == 1) : null;
        }
    }

    /** A port's enabled flag, or its speed and duplex (written as the two codes). */
    private void setCell(Object value, int row, int column) {
        if (column == 2) {
            if (!value.equals(states[row][0].getValue())) states[row][0].setValue(value);
        } else if (column == 4) {
            EthernetPortDuplexSpeed speed = (EthernetPortDuplexSpeed) value;
            setCode(settings[row][0], speed.getSpeed());
            setCode(settings[row][1], speed.getDuplex());
        }
        table.fireTableRowsUpdated(row, row);
    }

    private boolean enabled(int row) {
        return Boolean.TRUE.equals(states[row][0].getValue());
    }

    /** A setting's code (0 while it has none). */
    static int code(Accessor value) {
        Object code = value.getValue();
        return code instanceof DecimalValue ? ((DecimalValue) code).intValue() : 0;
    }

    /** The terminal's booleans: 1 on, 2 off. */
    private static void setFlag(Accessor value, boolean on) {
        setCode(value, on ? 1 : 2);
    }

    /** A setting is written only when it changes (the panel sets back what it shows). */
    static void setCode(Accessor value, int code) {
        if (code(value) != code) value.setValue(new DecimalValue(code));
    }

    public boolean isEnabled() { return code(flowControl) == 1; }
    public void setEnabled(boolean enable) { setFlag(flowControl, enable); }
    /** Whether the card can propagate the link status (the option shows only then). */
    public boolean isVisible() { return code(propagating) == 1; }
    public void setVisible(boolean visible) { }
    public boolean isReadOnly() { return code(propagation) == 1; }
    public void setReadOnly(boolean readOnly) { setFlag(propagation, readOnly); }
    /** Whether address learning is off. */
    public boolean isHighlighted() { return code(addressLearning) == 2; }
    public void setHighlighted(boolean highlight) { setFlag(addressLearning, !highlight); }
    public EthernetPortDuplexSpeed[] getChannels(int row) { return SPEEDS; }
    public ProtectionMode getSettings() { return (ProtectionMode) EncodedEnum.getEnumerationEntry(ProtectionMode.class, code(transportMode)); }
    public void setSettings(ProtectionMode mode) {
        if (mode != null) setCode(transportMode, mode.getEncoding());
    }
    public TableModel getTableModel() { return table; }
    public ListSelectionModel getSelectionModel() { return selection; }
    public boolean isActive(int index) { return true; }
    public Marker getSlot(int index) { return null; }
}
