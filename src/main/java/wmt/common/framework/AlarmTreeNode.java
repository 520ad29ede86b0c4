package wmt.common.framework;

import javax.swing.tree.DefaultMutableTreeNode;

import unnamed.TreeEntry;

/**
 * Tree node of an alarm entry; its label is what the tree shows.
 */
public class AlarmTreeNode extends DefaultMutableTreeNode {
    private final TreeEntry alarm;
    private String label;

    public AlarmTreeNode(TreeEntry alarm) {
        super(alarm);
        this.alarm = alarm;
    }

    public TreeEntry getAlarm() {
        return alarm;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String toString() {
        return label != null ? label : String.valueOf(alarm);
    }
}
