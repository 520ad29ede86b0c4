/*
 * On each action, ends editing in the table, then passes the selected row range, from the lowest
 * to the highest selected index, to fillSelection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveRowsListener
    implements ActionListener
{

    private TableSelectionPanel owner;

    RemoveRowsListener(TableSelectionPanel tableselectionpanel)
    {
        owner = tableselectionpanel;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.table.stopEditing();
        TableSelectionPanel.fillSelection(owner, owner.selectionModel.getMinSelectionIndex(), owner.selectionModel.getMaxSelectionIndex());
    }
}
