package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

// table value shown as an html link that fires actions
public final class HtmlLinkCell extends ConfigurableValue {

    // dedicated listener for actions triggered by the link
    final ActionListener listener;
    
    private TableCellRenderer cellRenderer = null;
    private TableCellEditor cellEditor = null;
    
    // construct a link
    public HtmlLinkCell(
        String name, 
        ColumnKey reader, 
        ActionListener listener) {
        super(name, reader, true);
        this.listener = listener;
        // Renderer and editor are built once in the constructor, and the same instances are
        // returned on every call.
        DefaultTableCellRenderer wrapped = new DefaultTableCellRenderer();
        cellRenderer = new DelegatingCellRenderer(this, wrapped);
        cellEditor = new HyperlinkCellEditor(this);
    }
    
    // implement to show link cursor
    public final Cursor getCursor() {
        return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    }

    public final TableCellRenderer getRenderer() {
        return cellRenderer;
    }
    
    public final TableCellEditor getEditor() {
        return cellEditor;
    }

    // a leading '!' marks plain text, anything else is shown as a link
    static String toLinkHtml(String text) {
        // The marker is stripped and the rest is escaped, so "!Off" becomes <html> plus the
        // escaped "Off" plus </html>. Text must not be null.
        if (text.startsWith("!")) {
            return new StringBuffer().append("<html>").append(HtmlUtils.escapeHtml(text.substring(1))).append("</html>").toString();
        }
        return new StringBuffer().append("<html><u><font color='blue'>").append(HtmlUtils.escapeHtml(text)).append("</font></u></html>")
                .toString();
    }
}
