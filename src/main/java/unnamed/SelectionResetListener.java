/*
 * Action listener that clears the owner's selection and refreshes the owner; a null selection
 * makes the action do nothing, not even refresh.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionResetListener implements ActionListener
{
    private ResetTarget owner;
    
    SelectionResetListener(ResetTarget owner)
    {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent event)
    {
        if (owner.selection != null)
        {
            owner.selection.clear();
            owner.refresh();
        }
    }
}
