package wmt.common.components;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import wmt.common.framework.SelectableAlarmNode;

/** PerformanceDataModel's tree listener: each node checked or unchecked is passed to the model. */
final class NodeCheckListener implements ChangeListener {
    private final PerformanceDataModel owner;

    NodeCheckListener(PerformanceDataModel owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event) {
        owner.onNodeChanged((SelectableAlarmNode) event.getSource());
    }
}
