package wmt.common.framework;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node of an item that can be selected, for example to show its data.
 */
public final class SelectableAlarmNode extends DefaultMutableTreeNode {
    private boolean selected;

    public SelectableAlarmNode(Object item, boolean selected) {
        super(item);
        this.selected = selected;
    }

    public Object getItem() {
        return getUserObject();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
