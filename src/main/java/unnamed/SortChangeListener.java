package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/** The sort order changed: the table's rows are sorted again. */
final class SortChangeListener implements UpdateListener {

    private final SortOrderTableModel owner;

    SortChangeListener(SortOrderTableModel owner) {
        this.owner = owner;
    }

    public void modelChanged(AttributedEvent event) {
        owner.setRows(owner.getRows());
    }
}
