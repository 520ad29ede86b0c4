/*
 * Swing table model over the session list of a SessionMonitorFrame, with seven fixed column
 * titles. The row count is read from that list on each call, and getValueAt returns the same
 * session entry for every column of a row.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

public final class EventLogTableModel extends javax.swing.table.AbstractTableModel
{
    
    private SessionMonitorFrame source;
    
    public EventLogTableModel(SessionMonitorFrame source)
    {
        super();
        this.source = source;
    }
    
    public final String getColumnName(int column)
    {
        switch (column)
        {
            case 0:
                return "Session Count";
            case 1:
                return "Type";
            case 2:
                return "Context";
            case 3:
                return "Session";
            case 4:
                return "Instance";
            case 5:
                return "Time";
            case 6:
                return "Objects";
        }
        // Any column index outside 0 to 6 gets this placeholder title.
        return "???";
    }
    
    public final int getColumnCount()
    {
        return 7;
    }
    
    public final int getRowCount()
    {
        return source.sessions.size();
    }
    
    public final Object getValueAt(int row, int column)
    {
        return source.sessions.get(row);
    }
    
}
