/*
 * Shows a table column of icons. The column draws its cells with an IconRenderer bound to itself
 * and supplies no cell editor. The three icons are loaded once for the class and shared by every
 * column.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import wmt.common.gui.utilities.Icons;

public final class IconColumn extends ConfigurableValue {
    static {
        // The default and warning icons are the small variants, while the alert icon is the
        // full-size one.
        defaultIcon = Icons.DEFAULT.getSmallIcon();
        alertIcon = Icons.ALERT.getIcon();
        warningIcon = Icons.WARNING.getSmallIcon();
    }

    public IconColumn(String s, ColumnKey input) {
        super(s, input, false);
        renderer = new IconRenderer(this);
        withDirection(defaultIcon.getIconWidth(), false);
    }

    public final TableCellRenderer getRenderer() {
        return renderer;
    }

    public final TableCellEditor getEditor() {
        return null;
    }

    static final ImageIcon defaultIcon;
    static final ImageIcon alertIcon;
    static final ImageIcon warningIcon;
    private final IconRenderer renderer;
}
