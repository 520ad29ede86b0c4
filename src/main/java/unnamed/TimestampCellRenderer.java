/*
 * A table cell renderer that formats ZonedDate values as text in the date's own time zone. Any
 * other value passes unchanged to the base renderer.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;

final class TimestampCellRenderer extends TableCellRendererBase
{
    public final Component getTableCellRendererComponent(final JTable table, Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        if (value instanceof wmt.common.framework.ZonedDate) {
            final wmt.common.framework.ZonedDate timestamp;
            // The pattern gives weekday, day-month-year, two spaces, time to milliseconds, and the
            // zone in parentheses.
            value = TimeFormat.format((timestamp = (wmt.common.framework.ZonedDate)value).getTime(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", timestamp.getTimeZone(), false);
        }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
