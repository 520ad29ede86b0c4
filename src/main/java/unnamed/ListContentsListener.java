/*
 * Passes only contents-changed events from a list model on to its ContentsOwner; added and removed
 * intervals are ignored.
 */
package unnamed;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

final class ListContentsListener implements ListDataListener {
    private ContentsOwner owner;

    private ListContentsListener(ContentsOwner owner, byte key) {
        this.owner = owner;
    }

    public void intervalAdded(ListDataEvent e) {
    }

    public void intervalRemoved(ListDataEvent e) {
    }

    public void contentsChanged(ListDataEvent e) {
        owner.onContentsChanged(e);
    }

    /**
     * The package-visible constructor, delegating to the private one.
     */
    ListContentsListener(ContentsOwner owner) {
        this(owner, (byte) 0);
    }
}
