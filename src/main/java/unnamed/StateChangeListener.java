package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener implements ChangeListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the panel whose time spinner this listens to
     */
    StateChangeListener(DateTimePanel owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public final void stateChanged(ChangeEvent newState) {
        // Every change event takes the spinner's time; the event is not checked.
        DateTimePanel.onTimeChanged(owner);
    }

}
