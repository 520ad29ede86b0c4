package wmt.common.framework;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node of an alarm; its label is what the tree shows.
 */
public final class AlarmTreeNode extends DefaultMutableTreeNode {
    private final Alarm alarm;
    private String label;

    public AlarmTreeNode(Alarm alarm) {
        super(alarm);
        this.alarm = alarm;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String toString() {
        return label != null ? label : String.valueOf(alarm);
    }
}
