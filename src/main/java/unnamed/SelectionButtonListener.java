package unnamed;

import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionButtonListener
    implements ListSelectionListener
{

    private JButton button;
    private TableSelectionPanel owner;

    SelectionButtonListener(TableSelectionPanel tableselectionpanel, JButton jbutton)
    {
        owner = tableselectionpanel;
        button = jbutton;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent)
    {
        // Runs on every selection event, including those fired while the selection is still
        // adjusting.
        owner.updateButtonState(button);
    }
}
