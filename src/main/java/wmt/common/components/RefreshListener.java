/*
 * Turns each list selection change into a model change notification on its PrbsTestModel owner.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RefreshListener implements ListSelectionListener
{


    public final void valueChanged(ListSelectionEvent e)
    {
        owner.notifyModelChangeListeners();
    }


    private PrbsTestModel owner;


    /**
     * The byte is ignored; the package constructor supplies it.
     */
    private RefreshListener(PrbsTestModel prbsTestModel, byte unused)
    {
        owner = prbsTestModel;
    }

    RefreshListener(PrbsTestModel prbsTestModel)
    {
        this(prbsTestModel, (byte) 0);
    }
}
