package unnamed;

import java.util.HashMap;
import java.util.Map;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * A table whose columns can be hidden and given a width.
 */
final class StyledTable extends JTable {
    private final Map<TableColumn, int[]> configuredSizes = new HashMap<>();
    /** Hides the column (no width) or shows it again at its preferred width. */
    void setColumnVisible(int column, boolean visible) {
        if (column >= getColumnCount())
            return;
        TableColumn c = getColumnModel().getColumn(column);
        int[] size = configuredSizes.getOrDefault(c, new int[] {75, 0});
        c.setMinWidth(visible ? size[1] : 0);
        c.setMaxWidth(visible ? Integer.MAX_VALUE : 0);
        c.setPreferredWidth(visible ? size[0] : 0);
    }

    /** Sets the column's preferred and smallest width and whether the user may resize it. */
    void configureColumn(int column, int width, int minWidth, boolean resizable) {
        if (column >= getColumnCount() || getColumnModel().getColumn(column).getMaxWidth() == 0)
            return;
        TableColumn c = getColumnModel().getColumn(column);
        c.setMinWidth(minWidth);
        c.setPreferredWidth(width);
        configuredSizes.put(c, new int[] {width, minWidth});
        c.setResizable(resizable);
    }
}
