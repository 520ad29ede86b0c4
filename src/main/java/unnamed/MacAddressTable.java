package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.EventListenerList;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * The MAC address table of an Ethernet module's snapshot. Each entry of the source is an octet
 * string: six address bytes, then the code of the port or channel it was learnt on (0: the
 * aggregation). Only the entries of the ports and channels in the filter are shown; as a
 * DiagnosticsView, getMinIndex is the number of entries, getMaxIndex the number shown, and isReady
 * tells that the filter hides some.
 */
public final class MacAddressTable implements DiagnosticsView {
    private final DefaultTableModel tableModel = new DefaultTableModel(new Object[] {"MAC Address", "Port / Channel"}, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(tableModel);
    private final JScrollPane component = new JScrollPane(table);
    private final EventListenerList listeners = new EventListenerList();
    private final Callback reload = new Callback() {
        public void run() {
            load();
        }
    };
    private IndexedSource source;
    private Set filter;
    private final List entries = new ArrayList();

    public MacAddressTable() {
        table.getTableHeader().setReorderingAllowed(false);
    }

    public TableModel getTableModel() {
        return tableModel;
    }

    public JComponent getComponent() {
        return component;
    }

    /** The snapshot's entries; the table follows their changes. */
    public void setSource(IndexedSource source) {
        if (this.source != null)
            this.source.removeListener(reload);
        this.source = source;
        source.addListener(reload);
        load();
    }

    /** The ports and channels (PortChannel) whose entries are shown; null shows all. */
    public void setFilter(Set filter) {
        this.filter = filter;
        show();
    }

    /** Told of each new snapshot. */
    public void addModelEventListener(ModelEventListener listener) {
        listeners.add(ModelEventListener.class, listener);
    }

    void load() {
        entries.clear();
        if (source != null && source.hasOutput())
            for (int i = 0; i < source.getSize(); i++) {
                Object entry = source.getValue(i);
                if (entry instanceof ByteArrayValue) entry = ((ByteArrayValue) entry).getBytes();
                if (entry instanceof byte[] && ((byte[]) entry).length >= 7)
                    entries.add(entry);
            }
        show();
        ModelEventListener[] l = (ModelEventListener[]) listeners.getListeners(ModelEventListener.class);
        for (int i = 0; i < l.length; i++)
            l[i].onEvent(new ObjectEvent(this));
    }

    private void show() {
        tableModel.setRowCount(0);
        for (int i = 0; i < entries.size(); i++) {
            byte[] entry = (byte[]) entries.get(i);
            PortChannel port = entry[6] == 0 ? PortChannel.AGGREGATION_ONE : PortChannel.fromCode(entry[6]);
            if (filter == null || filter.contains(port))
                tableModel.addRow(new Object[] {formatAddress(entry), port.getLabel()});
        }
    }

    static String formatAddress(byte[] entry) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 6; i++)
            text.append(i == 0 ? "" : ":").append(String.format("%02X", entry[i] & 0xff));
        return text.toString();
    }

    public boolean isReady() {
        return getMaxIndex() != getMinIndex();
    }

    public int getMinIndex() {
        return entries.size();
    }

    public int getMaxIndex() {
        return tableModel.getRowCount();
    }

    public void update(portal.diagnostics.ethernet.DiagnosticData data, Object[] result, boolean enabled) {
    }

    public void setActive(boolean visible) {
        component.setVisible(visible);
    }

    public void reset() {
        entries.clear();
        show();
    }
}
