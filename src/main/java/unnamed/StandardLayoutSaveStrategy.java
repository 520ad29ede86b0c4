package unnamed;

import java.awt.Component;
import java.util.prefs.Preferences;

import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Saves the layout the user can change in Swing's own components: a split pane's divider
 * location and a table's column widths. Other components leave no entry.
 */
final class StandardLayoutSaveStrategy implements LayoutSaveStrategy {

    public final void save(final Component component, final PreferenceNode memory) {
        if (component instanceof JSplitPane) {
            memory.node().putInt("dividerLocation", ((JSplitPane) component).getDividerLocation());
        } else if (component instanceof JTable) {
            final TableColumnModel columns = ((JTable) component).getColumnModel();
            final Preferences node = memory.node();
            for (int i = 0; i < columns.getColumnCount(); i++) {
                node.putInt("width." + i, columns.getColumn(i).getWidth());
            }
        }
    }
}
