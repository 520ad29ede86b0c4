/*
 * Action listener tied to one fixed index: every action selects that index in the owner's
 * sensorSource.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexActionListener implements ActionListener
{
    private int index;
    private PrbsTestModel owner;

    IndexActionListener(PrbsTestModel aOwner, int aIndex) {
        this.owner = aOwner;
        this.index = aIndex;
    }

    public final void actionPerformed(ActionEvent aEvent) {
        owner.sensorSource.select(index);
    }
}
