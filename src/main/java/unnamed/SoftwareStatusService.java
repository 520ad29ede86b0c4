package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * The SOFTWARE_STATUS model: the terminal's software, one row a module (its name, the version it
 * runs, the version it keeps for a downgrade, how far a load has got and its load state, a
 * SoftwareLoadState), as a SoftwareStatusReader reads it. A downgrade rolls back every module that
 * keeps a previous version.
 */
public final class SoftwareStatusService extends wmt.common.framework.ServiceComponentBase
    implements wmt.common.components.SoftwareStatusModel
{
    /** The table's columns, as SoftwareStatusPanel lays them out: 0 the row, 1 the location (its PhysicalLocations), 5 the version, 6 the progress, 8 the state (hidden). */
    private static final String[] COLUMNS = {"", "Location", "Software", "Previous", "State", "Version", "Progress", "Problem", "Code"};
    /** SoftwareLoadState encodings. */
    private static final int IDLE = 7, LOAD_OK = 8, ROLLBACK_OK = 10, LOAD_WARNING = 11, ROLLBACK_ERROR = 16, WAITING_TO_ACTIVATE = 17;

    private List rows = new ArrayList();
    /** The rows of a read in progress; they replace the shown ones once the read has all of them. */
    private List reading = new ArrayList();
    /** The rows the table shows; set on the event thread only, as the table is told of them. */
    private List shown = new ArrayList();
    private final ListSelectionModel selection = new DefaultListSelectionModel();
    private final AbstractTableModel table = new AbstractTableModel() {
        public int getRowCount() {
            return rowCount();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        public Object getValueAt(int index, int column) {
            Object[] row = row(index);
            switch (column) {
                case 0: return row[0];
                case 1: return row[6];
                case 2: return row[1];
                case 3: return row[3];
                case 4: return stateName(row);
                case 5: return row[2];
                case 6: return ((Integer) row[4]).intValue() < 0 ? null : row[4];
                case 7: return isProblem(row) ? stateName(row) : "";
                default: return row[5];
            }
        }
    };
    private boolean rollback;

    public SoftwareStatusService(wmt.common.framework.ServiceDescriptor descriptor)
    {
        super(descriptor);
    }

    synchronized void clearRows()
    {
        reading = new ArrayList();
    }

    synchronized void addRow(int index, String name, String version, String previous, int progress, int state, int location)
    {
        reading.add(new Object[] {Integer.valueOf(index), name, version, previous, Integer.valueOf(progress), Integer.valueOf(state), locations(location)});
    }

    /** The locations a module runs at: bit 0 the terminal's controller, bit n slot n. */
    private static wmt.common.framework.PhysicalLocation[] locations(int bits)
    {
        List locations = new ArrayList();
        if ((bits & 1) != 0)
            locations.add(wmt.common.framework.PhysicalLocation.TERMINAL);
        wmt.common.framework.PhysicalLocation[] slots = {wmt.common.framework.PhysicalLocation.LOCATION_1, wmt.common.framework.PhysicalLocation.LOCATION_2,
            wmt.common.framework.PhysicalLocation.LOCATION_3, wmt.common.framework.PhysicalLocation.LOCATION_4, wmt.common.framework.PhysicalLocation.LOCATION_5,
            wmt.common.framework.PhysicalLocation.LOCATION_6};
        for (int slot = 1; slot <= slots.length; slot++)
            if ((bits & (1 << slot)) != 0)
                locations.add(slots[slot - 1]);
        return (wmt.common.framework.PhysicalLocation[]) locations.toArray(new wmt.common.framework.PhysicalLocation[locations.size()]);
    }

    /** The read has every row: they are the model's now. */
    synchronized void rowsRead()
    {
        rows = reading;
        final List read = rows;
        SwingUtilities.invokeLater(() -> {
            shown = read;
            table.fireTableDataChanged();
        });
    }

    /** A read or write has ended: the table shows the rows now held. */
    void rowsChanged()
    {
        SwingUtilities.invokeLater(table::fireTableDataChanged);
    }

    private synchronized int rowCount()
    {
        return shown.size();
    }

    private synchronized Object[] row(int index)
    {
        return (Object[]) shown.get(index);
    }

    private static int state(Object[] row)
    {
        return ((Integer) row[5]).intValue();
    }

    /** The load state's name, as the terminal's definitions give it. */
    private static String stateName(Object[] row)
    {
        try
        {
            return SoftwareLoadState.CONTROL.decode(state(row)).toString();
        }
        catch (UnknownEncodingException e)
        {
            return SoftwareLoadState.CONTROL.getInvalidEntry(state(row)).toString();
        }
    }

    private static boolean isProblem(Object[] row)
    {
        return state(row) >= LOAD_WARNING && state(row) <= ROLLBACK_ERROR;
    }

    public TableModel getTableModel()
    {
        return table;
    }

    public ListSelectionModel getRowSelectionModel()
    {
        return selection;
    }

    /** Every module's last load (or roll back) went well. */
    public synchronized boolean isLoaded()
    {
        for (int i = 0; i < rows.size(); i++)
            if (state((Object[]) rows.get(i)) < LOAD_OK || state((Object[]) rows.get(i)) > ROLLBACK_OK)
                return false;
        return !rows.isEmpty();
    }

    public boolean hasLoadProblems()
    {
        return getLoadProblems().length > 0;
    }

    /** "module: state" for each module whose load ended in a warning or error. */
    public synchronized String[] getLoadProblems()
    {
        List problems = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] row = (Object[]) rows.get(i);
            if (isProblem(row))
                problems.add(row[1] + ": " + stateName(row));
        }
        return (String[]) problems.toArray(new String[problems.size()]);
    }

    /** Some module keeps a previous version, and none is loading or waiting to activate. */
    public synchronized boolean isDowngradeAllowed()
    {
        boolean previous = false;
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] row = (Object[]) rows.get(i);
            if (state(row) < IDLE || state(row) == WAITING_TO_ACTIVATE)
                return false;
            previous |= ((String) row[3]).length() > 0;
        }
        return previous;
    }

    /** Asks the terminal to roll back every module that keeps a previous version. */
    public void downgrade()
    {
        synchronized (this)
        {
            rollback = true;
        }
        setChanged(true);
    }

    /** The rows the downgrade rolls back (none when no downgrade was asked); the request is taken. */
    synchronized int[] takeRollbackRows()
    {
        List taken = new ArrayList();
        for (int i = 0; rollback && i < rows.size(); i++)
        {
            Object[] row = (Object[]) rows.get(i);
            if (((String) row[3]).length() > 0)
            {
                taken.add(row[0]);
                row[5] = Integer.valueOf(SoftwareStatusReader.ROLLBACK);
            }
        }
        rollback = false;
        int[] indexes = new int[taken.size()];
        for (int i = 0; i < indexes.length; i++)
            indexes[i] = ((Integer) taken.get(i)).intValue();
        return indexes;
    }
}
