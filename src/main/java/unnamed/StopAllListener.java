/*
 * On any action, calls stop on each element of the group's items array in index order; an empty
 * array does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopAllListener implements ActionListener {

    private ComponentItemPanel group;

    StopAllListener(ComponentItemPanel g) {
        group = g;
    }

    public final void actionPerformed(ActionEvent e) {
        for (int i = 0; i < group.items.length; i++)
            group.items[i].stop();
    }
}
