package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimerActionRefire implements ActionListener {

    private static final int ACTIVATED_COMMAND = 1001;

    private ActionSource source;

    /**
     * Constructs a new listener.
     * 
     * @param source source of action commands
     * @emits NOTHING
     */
    TimerActionRefire(ActionSource source) {
        this.source = source;
    }

    /**
     * {@inheritDoc}
     */
    public final void actionPerformed(ActionEvent e) {
        // Fires a new event from the source with id 1001, which is ActionEvent.ACTION_PERFORMED.
        // The source's command is read at firing time.
        source.fireActionPerformed(new ActionEvent(source, ACTIVATED_COMMAND,
                source.getActionCommand()));
    }

}
