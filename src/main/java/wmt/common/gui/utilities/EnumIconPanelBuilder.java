package wmt.common.gui.utilities;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.Alarm;

/** Lays out the icons of a set of values in cells of one size, blank cells filling up the count. */
public final class EnumIconPanelBuilder {
    /** At most cellCount cells, in the given number of columns; each value's name is its tooltip. */
    public JComponent build(Alarm[] entries, Dimension iconSize, int cellCount, int columns) {
        JPanel panel = new JPanel(new GridLayout(0, columns));
        for (int i = 0; i < cellCount; i++) {
            JLabel cell = new JLabel();
            if (entries != null && i < entries.length) {
                cell.setIcon(entries[i].getIcon());
                cell.setToolTipText(entries[i].getName());
            }
            cell.setPreferredSize(iconSize);
            panel.add(cell);
        }
        return panel;
    }
}
