/*
 * On each list selection change, the trunk dialog takes the new selection, refreshes its selection
 * state and updates the confirm button, in that order.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener3 implements ListSelectionListener
{


    public final void valueChanged(ListSelectionEvent e)
    {
        TrunkSelectDialog.takeSelection(owner);
        owner.refreshSelection();
        TrunkSelectDialog.updateConfirmButton(owner);
    }


    private TrunkSelectDialog owner;


    SelectionListener3(TrunkSelectDialog trunkSelectDialog)
    {
        owner = trunkSelectDialog;
    }


}
