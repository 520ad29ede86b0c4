/*
 * On each action, selects rows 0 to rowCount − 1, which covers every row the table model currently
 * reports.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectAllListener
    implements ActionListener
{

    private TableSelectionPanel owner;

    SelectAllListener(TableSelectionPanel selectionPanel)
    {
        owner = selectionPanel;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.selectionModel.setSelectionInterval(0, owner.tableModel.getRowCount() - 1);
    }
}
