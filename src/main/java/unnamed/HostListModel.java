package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import wmt.common.app.AddressResolver;
import wmt.common.app.RadioEndpoint;

/**
 * The terminals the IP address window offers: recent addresses and terminals that answered on the
 * network. Columns: detected (Boolean), the endpoint, its name; column -1 gives the row's endpoint.
 */
public final class HostListModel extends AbstractTableModel
{
    private static final String[] COLUMNS = { "", "IP Address", "Name" };
    private final List rows = new ArrayList();
    private final Set detected = new HashSet();
    private final AddressResolver resolver = new AddressResolver();
    private final ListSelectionModel selection = new DefaultListSelectionModel();

    public HostListModel()
    {
        selection.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public ListSelectionModel getSelectionModel()
    {
        return selection;
    }

    /** Adds a recent address, unless it is listed already. */
    public void add(RadioEndpoint endpoint)
    {
        if (!rows.contains(endpoint))
        {
            endpoint.resolve(resolver);
            rows.add(endpoint);
            fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
        }
    }

    /** Marks a terminal that answered as detected (adding it when new); callable from any thread. */
    public void addTerminal(final RadioEndpoint endpoint)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                add(endpoint);
                int row = rows.indexOf(endpoint);
                ((RadioEndpoint)rows.get(row)).copyFrom(endpoint);
                detected.add(endpoint);
                fireTableRowsUpdated(row, row);
            }
        });
    }

    public int getRowCount()
    {
        return rows.size();
    }

    public int getColumnCount()
    {
        return COLUMNS.length;
    }

    public String getColumnName(int column)
    {
        return COLUMNS[column];
    }

    public Class getColumnClass(int column)
    {
        return column == 0 ? Boolean.class : column == 1 ? RadioEndpoint.class : String.class;
    }

    public Object getValueAt(int row, int column)
    {
        RadioEndpoint endpoint = (RadioEndpoint)rows.get(row);
        switch (column)
        {
            case 0:
                return Boolean.valueOf(detected.contains(endpoint));
            case 2:
                return endpoint.getName();
            default:
                return endpoint;
        }
    }
}
