/*
 * Confirms the trunk selection dialog: reads the selected NSM, asks the dialog which protection
 * type applies to it, registers the dialog's selected group with both in its registry, then hides
 * and disposes the dialog.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.NsmMarker;
import wmt.common.framework.ProtectionType;

final class ConfirmListener implements ActionListener
{
    public final void actionPerformed(ActionEvent e)
    {
        NsmMarker nsm = owner.getSelectedNsm();
        ProtectionType type = TrunkSelectDialog.chosenProtectionType(owner, nsm);
        owner.registry.register(owner.selectedGroup, nsm, type);
        owner.hide();
        owner.dispose();
    }


    private TrunkSelectDialog owner;


    ConfirmListener(TrunkSelectDialog trunkSelectDialog)
    {
        owner = trunkSelectDialog;
    }


}
