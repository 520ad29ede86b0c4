package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CancelOnKeyListener extends KeyAdapter {

    private DateTimePanel owner;

    /**
     * 
     * @param owner panel whose timer is cancelled on a key press
     */
    CancelOnKeyListener(DateTimePanel owner) {
        super();
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public final void keyPressed(KeyEvent e) {
        // Any key press cancels the owner's timer, whatever key it is.
        owner.timer.cancel();
    }

}
