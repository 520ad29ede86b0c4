/*
 * Shows a list of sensor events as a six-column Swing table: location name, three columns with
 * empty headers holding severity, category and description, then event name and timestamp.
 * Subclasses supply the row list together with size, completion and row removal. The row count and
 * every cell value are read from that list on each call, and nothing is cached here.
 */
package wmt.common.components;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import unnamed.EventModel;
import unnamed.Messages;

import wmt.common.framework.EventCategory;
import wmt.common.framework.Severity;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.SensorEvent;

public abstract class EventTableModel extends AbstractTableModel implements EventModel {
    /**
     * Header texts are looked up through Messages once, when the class loads.
     */
    private static final String[] columnNames;

    static {
        columnNames = new String[] {
            Messages.get("EVENT_LOCATION"),
            "",     // icon column
            "",     // icon column
            "",     // icon column
            Messages.get("EVENT_NAME"),
            Messages.get("EVENT_TIMESTAMP"),
        };
    }

    public int getColumnCount() {
      return columnNames.length;
    }

    public int getRowCount() {
        // A null row list counts as zero rows, so the table shows as empty.
        return (getRows() != null)
            ? getRows().size()
            : 0;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        // Any cell outside the current range throws and reports both the request and the size; for
        // example, asking for (7,2) with five rows reports (5,6).
        if (row < 0 || row >= getRowCount() || col < 0 || col >= getColumnCount()) {
            throw new IndexOutOfBoundsException("Asked for (" + row + "," + col + ")" +
                                                " but size is (" + getRowCount() + "," +
                                                                   getColumnCount() + ")");
        }

        // Every row must be a SensorEvent, or this cast throws ClassCastException.
        SensorEvent e = (SensorEvent)getRows().get(row);

        switch (col) {
            case 0: return e.getLocation().getName();
            case 1: return e.getSeverity();
            case 2: return e.getCategory();
            case 3: return e.getDescription();
            case 4: return e.getName();
            case 5: return e.getTimestamp();
        }

        assert false : col;
        return null;
    }

    /**
     * JTable picks cell renderers from these classes, so each one must match what getValueAt
     * returns for the same column.
     */
    public Class getColumnClass(int col) {
        if (col < 0 || col >= getColumnCount())
            throw new IndexOutOfBoundsException();

        switch (col) {
            case 0: return String.class;
            case 1: return Severity.class;
            case 2: return EventCategory.class;
            case 3: return String.class;
            case 4: return String.class;
            case 5: return ZonedDate.class;
        }

        assert false : col;
        return Object.class;
    }

    public abstract int getSize();

    public abstract boolean isComplete();

    public abstract void removeRow(int index);

    /**
     * May return null; getRowCount then reports zero rows.
     */
    protected abstract List getRows();
}
