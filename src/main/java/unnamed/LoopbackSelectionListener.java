package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens for selection changes in a loopback panel
 */
final class LoopbackSelectionListener
                implements ListSelectionListener
{
    private CircuitLoopbackPanel owner;

    /**
     * Instantiates a listener
     * 
     * @param m
     *                  the panel to validate
     */
    LoopbackSelectionListener(final CircuitLoopbackPanel m)
    {
        owner = m;
    }

    /**
     * Validates the loopback if an item is selected
     */
    public void valueChanged(final ListSelectionEvent selection)
    {
        // A negative index means nothing is selected, so clearing the selection never triggers
        // validation.
        if (owner.table.getSelectedRow() >= 0)
        {
            owner.validateLoopback();
        }
    }
}
