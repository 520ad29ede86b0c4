package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Every ancestor event, whether added, removed or moved, leads to the same updateWindowListener
 * call on the panel.
 */
final class AncestorRefreshListener
    implements AncestorListener {

    /**
     * owning object
     */
    private DateTimePanel owner;

    /**
     * Constructor
     *
     * @param owner panel being updated
     */
    AncestorRefreshListener(DateTimePanel owner) {
        this.owner = owner;
    }

    /**
     * Called when an ancestor has been added
     *
     * @param e ancestor event object
     */
    public final void ancestorAdded(AncestorEvent e) {
        this.owner.updateWindowListener();
    }

    /**
     * Called when an ancestor has been removed
     *
     * @param e ancestor event object
     */
    public final void ancestorRemoved(AncestorEvent e) {
        this.owner.updateWindowListener();
    }

    /**
     * Moves are handled too, so updateWindowListener runs on each move of an ancestor, not only
     * when the hierarchy changes.
     */
    public final void ancestorMoved(AncestorEvent e) {
        this.owner.updateWindowListener();
    }
}
