package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/**
 * Tells the status table's listeners of each change of a row's status or severity model.
 */
final class StatusTableListener implements UpdateListener {
    private final StatusTableModel model;

    StatusTableListener(StatusTableModel model) {
        this.model = model;
    }

    public final void modelChanged(AttributedEvent event) {
        StatusTableModel.notifyModelChangeListeners(model);
    }
}
