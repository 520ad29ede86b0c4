/*
 * Renders a Boolean cell of an IpConnectPanel table as an icon without text: true shows the
 * owner's statusIcon and a tooltip, false shows neither.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class DetectedRenderer extends DefaultTableCellRenderer {

    private IpConnectPanel owner;


    DetectedRenderer(final IpConnectPanel ipConnectPanel) {
        super();
        this.owner = ipConnectPanel;
    }


    public final Component getTableCellRendererComponent(final JTable table,
                                                         final Object value,
                                                         final boolean isSelected,
                                                         final boolean hasFocus,
                                                         final int row,
                                                         final int column) {
        // An empty string is passed as the value so the default renderer sets colours, border and
        // focus state but draws no text.
        super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);

        // The cell value must be a non-null Boolean; any other value fails the cast or unboxing.
        final boolean flag = ((Boolean) value).booleanValue();
        this.setIcon(flag ? this.owner.statusIcon : null);
        this.setToolTipText(flag ? "Terminal detected on local network segment." : null);
        return this;
    }
}
