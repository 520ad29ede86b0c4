package wmt.common.framework;

import unnamed.Accessor;
import unnamed.Callback;

/**
 * Rebuilds the group's buttons when the list of states changes.
 */
final class StateButtonGroupValueListener implements Callback {
    private final StateButtonGroup group;

    StateButtonGroupValueListener(StateButtonGroup group, Accessor states) {
        this.group = group;
    }

    public final void run() {
        group.refresh();
    }
}
