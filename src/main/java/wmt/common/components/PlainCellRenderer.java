/*
 * List cell renderer that keeps the default look but forces black text, even for selected cells.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class PlainCellRenderer extends DefaultListCellRenderer
{
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        setForeground(Color.BLACK);
        return this;
    }


    /**
     * The panel and the byte are both ignored; the package constructor forwards to this one.
     */
    private PlainCellRenderer(AlarmActionPanel2 panel, byte unused)
    {
    }

    PlainCellRenderer(AlarmActionPanel2 panel)
    {
        this(panel, (byte) 0);
    }
}
