package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import wmt.common.framework.VcSet;

/**
 * A simple renderer that draws disconnected entries in grey, and default
 * colour for others
 */
public final class GreyDisconnectedRenderer
    implements TableCellRenderer, ValidatingCellRenderer {

    /**
     * source for data
     */
    private final TableCellRenderer delegate;

    /**
     * component last painted grey, and the background it had before that
     */
    private Component greyed;
    private Color greyedBackground;

    /**
     * constructor
     *
     * @param delegate used to draw normal cells
     */
    public GreyDisconnectedRenderer(TableCellRenderer delegate) {
        this.delegate = delegate;
    }

    public final Component renderCell(JTable table, Object value,
                                      boolean isSelected,
                                      boolean hasFocus, int row,
                                      int column, VcSet config) {
        Component c;
        if (greyed != null) {
            greyed.setBackground(greyedBackground);
            greyed = null;
        }
        // A delegate that is also a CellRenderer receives the VcSet config. A plain Swing renderer
        // is called without it.
        if (delegate instanceof ValidatingCellRenderer) {
            c = ((ValidatingCellRenderer)delegate).renderCell(table,
                value, isSelected,
                hasFocus,
                row, column,
                config);
        } else {
            c = delegate.getTableCellRendererComponent(table, value,
                isSelected,
                hasFocus, row,
                column);
        }

        // Get record details and check if object is connected
        boolean connectable = false;
        TableModel tModel = table.getModel();
        // Column -1 is requested and the result cast to Record, so this renderer only works with a
        // table model that returns the row's record for that column.
        Record record = (Record)tModel.getValueAt(row, -1);
        ConnectionPort rc = (ConnectionPort)record.
            get(PropertyKeys.REMOTE_CONNECTABLE);
        if (rc.isConnected()) {
            connectable = true;
        }

        // If not connected use grey background
        if (!connectable) {
            // Selected cells keep the delegate's selection background so the selection stays
            // visible. Connected rows are never touched here and show whatever the delegate set.
            if (!isSelected) {
                // Paint background grey
                greyedBackground = c.getBackground();
                greyed = c;
                c.setBackground(Color.LIGHT_GRAY);
            }
        }
        return c;
    }

    public final Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected,
        boolean hasFocus, int row,
        int column) {
        // Swing entry point. It passes a newly constructed VcSet because no config is available
        // here.
        return renderCell(table, value,
            isSelected, hasFocus,
            row, column,
            new VcSet());
    }

}
