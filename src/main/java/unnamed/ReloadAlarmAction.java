/*
 * Action listener that removes the owner table editor's selected row through
 * TableEditorPanel.removeSelectedRow each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadAlarmAction implements ActionListener
{
    private TableEditorPanel owner;

    ReloadAlarmAction(final TableEditorPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        TableEditorPanel.removeSelectedRow(this.owner);
    }
}
