package unnamed;

import java.awt.Component;

import javax.swing.JTable;

final class TimestampCellRenderer extends BaseCellRenderer
{
    /**
     * Timestamps are shown in their own time zone, down to milliseconds. Any other value goes to
     * the base renderer unchanged.
     */
    public final Component getTableCellRendererComponent(final JTable table, Object format, final boolean b, final boolean b2, final int n, final int n2) {
        if (format instanceof wmt.common.framework.Timestamp) {
            final wmt.common.framework.Timestamp timestamp;
            format = Formatting.format((timestamp = (wmt.common.framework.Timestamp)format).getTime(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", timestamp.getTimeZone(), false);
        }
        return super.getTableCellRendererComponent(table, format, b, b2, n, n2);
    }
}
