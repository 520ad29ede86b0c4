/*
 * Renders each session-monitor cell by turning the Route value into the text for its column, then
 * letting the base renderer draw that text.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;

/** The session monitor's cells: each column shows its part of the row's session (Route). */
final class SessionCellRenderer extends TableCellRendererBase
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // value must be a Route; a null one fails with a NullPointerException inside text.
        return super.getTableCellRendererComponent(table, text((Route) value, column), isSelected, hasFocus, row, column);
    }

    /** The columns of EventLogTableModel: count, type, context, session, instance, time, objects. */
    static Object text(Route route, int column) {
        switch (column) {
            case 0:
                return Integer.valueOf(route.getUseCount());
            case 1:
                return route.getKey().getName();
            case 2:
                return route.getOwner();
            case 3:
                return Integer.valueOf(route.getIndex());
            case 4:
                return route.getSource();
            case 5:
                return route.getIdleDuration();
            default:
                // Column 6 and any higher joins the segment names with commas: segments A and B
                // give "A, B", and no segments give an empty string.
                StringBuilder names = new StringBuilder();
                ColumnInfo[] segments = route.getSegments();
                for (int i = 0; i < segments.length; i++)
                    names.append(i > 0 ? ", " : "").append(segments[i].getName());
                return names.toString();
        }
    }
}
