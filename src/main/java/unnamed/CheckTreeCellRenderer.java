/*
 * Tree renderer that picks, for each cell, either one reused check box or a
 * DefaultTreeCellRenderer, using isCheckable. CheckTreeCellEditor calls the same isCheckable and
 * configure, so a cell being edited looks just like the rendered one.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import wmt.common.framework.SelectableAlarmNode;

/**
 * Shows the selectable items of a tree as check boxes (checked when selected), the other nodes as
 * plain labels. With leavesOnly, only leaves get a check box.
 */
final class CheckTreeCellRenderer implements TreeCellRenderer {
    private final boolean leavesOnly;
    private final JCheckBox check = new JCheckBox();
    private final DefaultTreeCellRenderer plain = new DefaultTreeCellRenderer();

    CheckTreeCellRenderer(boolean leavesOnly) {
        this.leavesOnly = leavesOnly;
        check.setOpaque(false);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        // A value that is not a SelectableAlarmNode is never checkable, so the cast in the next
        // line only ever sees SelectableAlarmNode values.
        if (!isCheckable(value, leaf))
            return plain.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        return configure(check, tree, (SelectableAlarmNode) value);
    }

    boolean isCheckable(Object node, boolean leaf) {
        // For example, a SelectableAlarmNode branch is checkable when leavesOnly is false, but
        // with leavesOnly true only its leaves are.
        return node instanceof SelectableAlarmNode && (leaf || !leavesOnly);
    }

    static JCheckBox configure(JCheckBox box, JTree tree, SelectableAlarmNode node) {
        box.setText(String.valueOf(node));
        box.setSelected(node.isSelected());
        // The box does not come from DefaultTreeCellRenderer, so it copies the tree's font and
        // enabled state to match the plain cells.
        box.setFont(tree.getFont());
        box.setEnabled(tree.isEnabled());
        return box;
    }
}
