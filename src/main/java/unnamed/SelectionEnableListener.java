/*
 * Enables the panel's multi-select action only while the selection spans more than one index, and
 * rechecks on every selection change.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionEnableListener implements ListSelectionListener
{

    SelectionEnableListener(SelectionPanel panel)
    {
        owner = panel;
    }

    public final void valueChanged(ListSelectionEvent event)
    {
        // A single row has min equal to max, and an empty selection gives -1 for both, so in
        // either case the action is disabled.
        owner.actionEnabler.setEnabled(owner.multiSelectAction, owner.selectionModel.getMinSelectionIndex() < owner.selectionModel.getMaxSelectionIndex());
    }

    private SelectionPanel owner;
}
