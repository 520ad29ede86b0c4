/*
 * Shows and edits on/off table cells as centred check boxes. The superclass owns one check box,
 * used for editing. The field box is a second one, shared by every rendered cell; each call resets
 * its state, tip, enabled flag and background.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * A column of on/off cells: drawn and edited as a check box, whose tool tip tells what off and on
 * mean.
 */
public final class ToggleRenderer extends DefaultCellEditor implements TableCellRenderer, Marker {
    /**
     * Reused for every cell drawn, so each call must set everything that varies from cell to cell.
     */
    private final JCheckBox box = new JCheckBox();
    private final String offTip;
    private final String onTip;

    public ToggleRenderer(String offTip, String onTip) {
        super(new JCheckBox());
        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
        box.setHorizontalAlignment(SwingConstants.CENTER);
        this.offTip = offTip;
        this.onTip = onTip;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        // Anything but Boolean.TRUE, null included, is drawn off with offTip.
        boolean on = Boolean.TRUE.equals(value);
        box.setSelected(on);
        box.setToolTipText(on ? onTip : offTip);
        box.setEnabled(table.isEnabled());
        box.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
        return box;
    }
}
