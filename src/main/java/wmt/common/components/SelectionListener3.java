package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener3 implements ListSelectionListener
{


    /**
     * Runs on every selection change, including events fired while the selection is still
     * adjusting.
     */
    public final void valueChanged(ListSelectionEvent e)
    {
        TrunkSelectDialog.access$800(owner);
        owner.refreshSelection();
        TrunkSelectDialog.access$1100(owner);
    }


    private TrunkSelectDialog owner;


    SelectionListener3(TrunkSelectDialog trunkSelectDialog)
    {
        owner = trunkSelectDialog;
    }


}
