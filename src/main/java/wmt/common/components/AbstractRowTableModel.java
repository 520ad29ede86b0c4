/*
 * Maps a subclass's row list onto six fixed columns and reads each cell live from the SensorUnit
 * in that row, so the row count and contents follow whatever getRows returns at call time.
 */
package wmt.common.components;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import unnamed.SelectableTableModel2;
import unnamed.TimeFormat;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.SensorUnit;

/**
 * A table of events (SensorUnits), one a row: state, severity, location, name, notes and time.
 * The sort the table header shows is the subclass's.
 */
public abstract class AbstractRowTableModel extends AbstractTableModel implements SelectableTableModel2 {

    private static final String[] COLUMNS = {"State", "Severity", "Location", "Name", "Notes", "Date/Time"};

    /**
     * Each element must be a SensorUnit, because getValueAt casts it.
     */
    protected abstract List getRows();

    public int getRowCount() {
        return getRows().size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    public Object getValueAt(int row, int column) {
        SensorUnit unit = (SensorUnit) getRows().get(row);
        switch (column) {
            case 0:
                return unit.getState();
            case 1:
                return unit.getLevel();
            case 2:
                return unit.getComponent().getTerminalInfo();
            case 3:
                return unit.getDisplayName();
            case 4:
                // Notes are blank rather than null when the unit has no suffix.
                return unit.hasSuffix() ? unit.getSuffix() : "";
            // Column 5, and any other index not matched above, lands here and formats the unit's
            // ZonedDate in that date's own time zone.
            default:
                ZonedDate time = unit.getConfig();
                return TimeFormat.format(time.getDate(), "EE dd-MMM-yyyy  HH:mm:ss (z)", time.getTimeZone(), false);
        }
    }
}
