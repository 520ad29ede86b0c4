package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.Severity;

/**
 * Renders an icon column's cell, a collection of described severities: the default icon when
 * there are none, the alert icon when one is major or worse, else the warning icon. The
 * descriptions become the tooltip.
 */
final class IconRenderer extends DefaultTableCellRenderer
{
    private final IconColumn column;

    IconRenderer(IconColumn column)
    {
        this.column = column;
        setHorizontalAlignment(CENTER);
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
            boolean focused, int row, int col)
    {
        super.getTableCellRendererComponent(table, null, selected, focused, row, col);
        Collection messages = value instanceof Collection ? (Collection) value : java.util.Collections.EMPTY_LIST;
        boolean alert = false;
        StringBuffer tip = new StringBuffer();
        for (Iterator i = messages.iterator(); i.hasNext();)
        {
            DescribedSeverity message = (DescribedSeverity) i.next();
            alert |= message.getSeverity().compareTo(Severity.MAJOR) >= 0;
            if (tip.length() > 0)
                tip.append("; ");
            tip.append(message.getDescription());
        }
        setIcon(messages.isEmpty() ? IconColumn.defaultIcon : alert ? IconColumn.alertIcon : IconColumn.warningIcon);
        setToolTipText(tip.length() > 0 ? tip.toString() : null);
        return this;
    }
}
