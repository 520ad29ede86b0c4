/*
 * Makes table cells act as hyperlinks rather than editable fields. The editor component is a plain
 * renderer showing the value as link HTML. The edit check itself fires the owner's listener with
 * the clicked row and then refuses editing.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

final class HyperlinkCellEditor
        extends AbstractCellEditor
        implements TableCellEditor {

    private final TableCellRenderer renderer;

    private HtmlLinkCell owner;

    /**
     * The byte parameter only selects this private constructor; the package constructor passes 0.
     */
    private HyperlinkCellEditor(HtmlLinkCell owner, byte unused) {
        this.renderer = new DefaultTableCellRenderer();
        this.owner = owner;
    }

    // compute text of cell on the fly
    public final Component getTableCellEditorComponent(JTable table,
                                                       Object value, boolean isSelected, int row, int column) {
        // Calls toString on the value, so a null cell value throws NullPointerException. The cell
        // is drawn as selected and without focus.
        return renderer.getTableCellRendererComponent(table,
                                                      HtmlLinkCell.toLinkHtml(
                                                              value.toString()), true, false, row, column);
    }

    public final Object getCellEditorValue() {
        return "never used";
    }

    // a click on a row fires the hyperlink action; the cell is never edited
    public final boolean isCellEditable(EventObject anEvent) {
        boolean popup = false;
        if (anEvent instanceof MouseEvent) {
            MouseEvent mouseEvent = (MouseEvent) anEvent;
            if (mouseEvent.getClickCount() >= 1) {
                if (anEvent.getSource() instanceof JTable) {
                    Point point = mouseEvent.getPoint();
                    JTable table = (JTable) anEvent.getSource();
                    int row = table.rowAtPoint(point);
                    if (row != -1) {
                        // The clicked row is carried as the ActionEvent id, with the command
                        // string "hyperlink".
                        ActionEvent linkEvent = new ActionEvent(this, row, "hyperlink");
                        HtmlLinkCell link = owner;
                        link.listener.actionPerformed(linkEvent);
                    }
                }
            }
        }
        // Always false, so JTable never starts an edit. Any click that lands on a row has already
        // fired the link by this point.
        return popup;
    }

    HyperlinkCellEditor(HtmlLinkCell linkCell) {
        this(linkCell, (byte) 0);
    }

}
