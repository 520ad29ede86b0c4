package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** A check box column: each cell shows a check box whose tool tip tells what the unchecked or checked state means. */
public final class CheckColumnInfo implements Marker, TableCellRenderer {
    private final BooleanCheckBoxRenderer renderer;

    public CheckColumnInfo(String uncheckedText, String checkedText) {
        renderer = new BooleanCheckBoxRenderer(new CheckToolTipProvider(checkedText, uncheckedText));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
