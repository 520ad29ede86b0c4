/*
 * Keeps one button in step with the table selection: each selection change asks the owner to
 * update that button's state.
 */
package unnamed;

import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionButtonListener
    implements ListSelectionListener
{

    private JButton button;
    private TableSelectionPanel owner;

    SelectionButtonListener(TableSelectionPanel selectionPanel, JButton targetButton)
    {
        owner = selectionPanel;
        button = targetButton;
    }

    public final void valueChanged(ListSelectionEvent event)
    {
        owner.updateButtonState(button);
    }
}
