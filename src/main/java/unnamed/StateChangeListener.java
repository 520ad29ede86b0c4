package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener implements ChangeListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the component whose header is reset
     */
    StateChangeListener(DateTimePanel owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public final void stateChanged(ChangeEvent newState) {
        // Every change event resets the owner's header; the event is not checked.
        owner.resetHeader();
    }

}
