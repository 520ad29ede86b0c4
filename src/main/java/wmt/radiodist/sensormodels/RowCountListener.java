/*
 * On any change, sets the owner's row count to one less than its item count; five items give four
 * rows.
 */
package wmt.radiodist.sensormodels;

import unnamed.FlaggedEvent;
import wmt.common.framework.ChangeListener2;

final class RowCountListener implements ChangeListener2 {
    private CompositeSensorModel owner;
    RowCountListener(CompositeSensorModel owner) {
        this.owner = owner;
    }
    public final void onChange(FlaggedEvent e) {
        owner._setRowCount(owner.getItems().size() - 1);
    }
}
