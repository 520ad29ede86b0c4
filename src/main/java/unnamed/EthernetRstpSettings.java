package unnamed;

import static unnamed.EthernetPortSettings.code;
import static unnamed.EthernetPortSettings.setCode;

import java.math.BigDecimal;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import wmt.common.components.ProtectionStatusModel;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;

/**
 * The RSTP (RWPR) settings of an Ethernet card (the bridge port view's RSTP): the bridge's id and
 * priority, and each port's and channel's RWPR enable, cost and priority, read at the card's
 * context and written back there. The bridge runs RSTP once the card tells its bridge id.
 */
public final class EthernetRstpSettings extends ModelDependentService implements ProtectionStatusModel {
    private static final ColumnInfo[] ROWS = {Attributes2.ETHERNET_CHANNEL_RSTP_ENABLE, Attributes2.ETHERNET_CHANNEL_COST,
        Attributes2.ETHERNET_CHANNEL_PRIORITY};
    private static final String[] COLUMNS = {"Port", "Name", "Type", "Enabled", "RWPR Enabled", "RWPR Cost", "RWPR Priority"};
    /** Ports P1-P4, then channels C1-C2. */
    private static final int PORTS = 4, COUNT = 6;
    /** An RSTP bridge priority: 0 to 61440. */
    private static final int MAX_PRIORITY = 61440;

    private final Accessor bridgeId, priority;
    private final Accessor[][] rows = new Accessor[COUNT][];
    private final PortSet ports;
    private final BigDecimalSpinnerModel priorityModel = new BigDecimalSpinnerModel(0, false, true);
    private final ChangeListener priorityListener = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            setCode(priority, ((BigDecimal) priorityModel.getValue()).intValue());
        }
    };
    private final ListSelectionModel selection = new DefaultListSelectionModel();
    private final AbstractTableModel table = new AbstractTableModel() {
        public int getRowCount() { return isModelValid() ? COUNT : 0; }
        public int getColumnCount() { return COLUMNS.length; }
        public String getColumnName(int column) { return COLUMNS[column]; }
        public Class getColumnClass(int column) { return column == 3 || column == 4 ? Boolean.class : column > 4 ? Integer.class : Object.class; }
        public Object getValueAt(int row, int column) { return cell(row, column); }
        public boolean isCellEditable(int row, int column) { return column >= 4; }
        public void setValueAt(Object value, int row, int column) { setCell(value, row, column); }
    };

    public EthernetRstpSettings(ServiceDescriptor descriptor, Scope scope, ConfigurableComponent module) {
        super(descriptor, module);
        ports = PortSet.create(scope);
        addValueSource(bridgeId = scope.fetch(Attributes2.BRIDGE_ID));
        addValueSource(priority = scope.fetch(Attributes2.BRIDGE_PRIORITY));
        // Row n (P1-P4, C1-C2) is instance n of each column.
        for (int row = 0; row < COUNT; row++) {
            rows[row] = new Accessor[ROWS.length];
            for (int i = 0; i < ROWS.length; i++)
                addValueSource(rows[row][i] = scope.fetchWith(ROWS[i], new VersionNumber(row + 1)));
        }
        priorityModel.setMinimum(BigDecimal.ZERO);
        priorityModel.setMaximum(BigDecimal.valueOf(MAX_PRIORITY));
    }

    /** The spinner follows the priority read, without writing it back. */
    protected void onServiceLoaded() {
        priorityModel.removeChangeListener(priorityListener);
        priorityModel.setValue(BigDecimal.valueOf(code(priority)));
        priorityModel.addChangeListener(priorityListener);
        table.fireTableDataChanged();
    }

    private Object cell(int row, int column) {
        boolean port = row < PORTS;
        switch (column) {
            case 0: return (port ? "P" : "C") + (port ? row + 1 : row - PORTS + 1);
            case 1: return port ? "Port " + (row + 1) : "Channel " + (row - PORTS + 1);
            case 2: return port ? "Ethernet" : "Transport";
            case 3: return Boolean.valueOf(Boolean.TRUE.equals(ports.getPort(row).getEnabled().getValue()));
            case 4: return Boolean.valueOf(code(rows[row][0]) == 1);
            case 5: return Integer.valueOf(code(rows[row][1]));
            default: return Integer.valueOf(code(rows[row][2]));
        }
    }

    /** RWPR enable is written as 1 on, 2 off; cost and priority as numbers. */
    private void setCell(Object value, int row, int column) {
        if (column == 4)
            setCode(rows[row][0], Boolean.TRUE.equals(value) ? 1 : 2);
        else
            setCode(rows[row][column - 4], ((Number) value).intValue());
        table.fireTableRowsUpdated(row, row);
    }

    public BigDecimalSpinnerModel getStatusModel() { return priorityModel; }

    /** The bridge id, 8 bytes: the priority, then the bridge's MAC address. */
    public BridgeIdentifier getAction() {
        Object id = bridgeId.getValue();
        return new BridgeIdentifier(id instanceof ByteArrayValue ? ((ByteArrayValue) id).getBytes() : new byte[0]);
    }

    public boolean isActive() { return bridgeId.hasValue(); }

    /** The priority's range, beside the spinner. */
    public String formatState(boolean flag) { return "(0 - " + MAX_PRIORITY + ")"; }

    public TableModel getTableModel() { return table; }
    public ListSelectionModel getSelectionModel() { return selection; }
    public boolean isActive(int index) { return true; }
    public Marker getSlot(int index) { return null; }
}
