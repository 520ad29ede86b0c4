package unnamed;

import java.awt.Component;

import javax.swing.JTable;

final class TimestampCellRenderer extends TableCellRendererBase
{
    /**
     * Timestamps are shown in their own time zone, down to milliseconds. Any other value goes to
     * the base renderer unchanged.
     */
    public final Component getTableCellRendererComponent(final JTable table, Object format, final boolean b, final boolean b2, final int n, final int n2) {
        if (format instanceof wmt.common.framework.ZonedDate) {
            final wmt.common.framework.ZonedDate timestamp;
            format = TimeFormat.format((timestamp = (wmt.common.framework.ZonedDate)format).getTime(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", timestamp.getTimeZone(), false);
        }
        return super.getTableCellRendererComponent(table, format, b, b2, n, n2);
    }
}
