package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Passes each change of the spinner to its controller. */
final class ModelChangeListener implements ChangeListener
{
    private final IntRangeController owner;

    ModelChangeListener(IntRangeController owner) {
        this.owner = owner;
    }

    public final void stateChanged(ChangeEvent e) {
        owner.onSpinnerChanged();
    }
}
