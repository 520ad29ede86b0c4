package wmt.common.framework;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.TreeEntry;

/**
 * Alarm tree node of an entry that can be selected (checked), for example to act on it.
 */
public final class SelectableAlarmNode extends AlarmTreeNode {
    private boolean selected;
    private ChangeListener listener;

    public SelectableAlarmNode(TreeEntry item, boolean selected) {
        super(item);
        this.selected = selected;
    }

    public TreeEntry getItem() {
        return getAlarm();
    }

    public boolean isSelected() {
        return selected;
    }

    /** A change of the selection is told to the listener (the node's tree model, if it listens). */
    public void setSelected(boolean selected) {
        boolean changed = this.selected != selected;
        this.selected = selected;
        if (changed && listener != null) listener.stateChanged(new ChangeEvent(this));
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }
}
