/*
 * Passes list contents changes to PortTableModel3.onPortSelected along with the owner; added and
 * removed intervals are ignored, so only changes such as a new selection trigger it.
 */
package wmt.common.components;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

final class ContentsListener  implements ListDataListener{
 
    private PortTableModel3 owner;

    private ContentsListener(PortTableModel3 owner, byte unused) {
        this.owner = owner;
    }

    public final void intervalAdded(ListDataEvent e) {}

    public final void intervalRemoved(ListDataEvent e) {}

    public final void contentsChanged(ListDataEvent e) {
      PortTableModel3.onPortSelected(owner, e);
    }

    ContentsListener(PortTableModel3 owner) {
        this(owner, (byte) 0);
    }

}
