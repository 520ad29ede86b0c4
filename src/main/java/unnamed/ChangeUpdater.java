package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A <tt>ChangeListener</tt> which updates its target on every change.
 *
 */
final class ChangeUpdater implements ChangeListener {
    ChangeUpdater(final Updatable target) {
        _target = target;
    }

    /**
     * The event itself is ignored; every change triggers a full update of the target.
     */
    public final void stateChanged(final ChangeEvent changeEvent) {
        _target.update();
    }

    private Updatable _target;
}
