package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws the alarm tree's nodes, each with its text as tool tip. The tree measures a node once, while
 * its alarm's mark changes later (the alarm tree tells only its root of a change), so an alarm's node
 * is as wide as its name with the longest mark, " (cleared)".
 */
final class AlarmTreeCellRenderer extends DefaultTreeCellRenderer {
    private String widest;

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean focus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
        setToolTipText(String.valueOf(value));
        Object alarm = value instanceof wmt.common.framework.AlarmTreeNode ? ((wmt.common.framework.AlarmTreeNode) value).getAlarm() : null;
        widest = alarm instanceof EntryNode ? ((EntryNode) alarm).getEntry() + " (cleared)" : null;
        return this;
    }

    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if (size != null && widest != null && getText() != null) {
            size.width = Math.max(size.width, size.width - getFontMetrics(getFont()).stringWidth(getText())
                + getFontMetrics(getFont()).stringWidth(widest));
        }
        return size;
    }
}
