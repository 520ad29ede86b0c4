/*
 * Tree cell editor built from three steps: isCellEditable admits only clicks on checkable nodes,
 * getTreeCellEditorComponent fills one shared check box from the clicked node, and the box's item
 * listener writes the new state to the node and ends the edit. A private CheckTreeCellRenderer
 * supplies the isCheckable rule, and its static configure draws the box the same way the renderer
 * does.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

import wmt.common.framework.SelectableAlarmNode;

/**
 * Lets the user check and uncheck the items CheckTreeCellRenderer shows as check boxes (the same
 * leavesOnly rule): a click toggles the item's selection and ends the edit; the item is kept.
 */
final class CheckTreeCellEditor extends AbstractCellEditor implements TreeCellEditor, ItemListener {
    private final CheckTreeCellRenderer rule;
    private final JCheckBox check = new JCheckBox();
    private SelectableAlarmNode node;

    CheckTreeCellEditor(boolean leavesOnly) {
        rule = new CheckTreeCellRenderer(leavesOnly);
        check.setOpaque(false);
        check.addItemListener(this);
    }

    public boolean isCellEditable(EventObject event) {
        // Keyboard and programmatic starts carry no MouseEvent, so they never begin an edit; a
        // click that falls below the last row gives a null path and is refused too.
        if (!(event instanceof MouseEvent) || !(event.getSource() instanceof JTree))
            return false;
        JTree tree = (JTree) event.getSource();
        TreePath path = tree.getPathForLocation(((MouseEvent) event).getX(), ((MouseEvent) event).getY());
        if (path == null)
            return false;
        Object value = path.getLastPathComponent();
        return rule.isCheckable(value, tree.getModel().isLeaf(value));
    }

    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean selected, boolean expanded,
            boolean leaf, int row) {
        // node is cleared first because configure calls setSelected, which can fire
        // itemStateChanged; with node null that event is ignored, so filling the box neither
        // writes to the node nor stops the edit.
        node = null;
        CheckTreeCellRenderer.configure(check, tree, (SelectableAlarmNode) value);
        node = (SelectableAlarmNode) value;
        return check;
    }

    public void itemStateChanged(ItemEvent event) {
        if (node == null)
            return;
        node.setSelected(check.isSelected());
        stopCellEditing();
    }

    /**
     * Hands back the node's user object, so the tree keeps the item itself; before any edit has
     * begun this is null.
     */
    public Object getCellEditorValue() {
        return node == null ? null : node.getUserObject();
    }
}
