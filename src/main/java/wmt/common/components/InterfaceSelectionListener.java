/*
 * On each list selection change, calls fireUnresetable on the owning RipTableController, then
 * copies its RIP tables and fires a change, in that order.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class InterfaceSelectionListener implements ListSelectionListener {
    private RipTableController owner;

    InterfaceSelectionListener(RipTableController parent) {
        owner = parent;
    }

    public final void valueChanged(ListSelectionEvent ev) {
        owner.fireUnresetable();

        owner.copyRipTables();
        owner.fireChanged();
    }
}
