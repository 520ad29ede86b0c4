/*
 * Closes the owning trunk selection dialog when an action fires: it hides and then disposes the
 * dialog without registering any choice.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener
{


    public final void actionPerformed(ActionEvent e)
    {
        owner.hide();
        owner.dispose();
    }


    private TrunkSelectDialog owner;


    CloseListener(TrunkSelectDialog trunkSelectDialog)
    {
        owner = trunkSelectDialog;
    }


}
