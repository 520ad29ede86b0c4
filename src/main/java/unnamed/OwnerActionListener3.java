package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener3 implements ActionListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the component to filter
     */
    OwnerActionListener3(DateTimePanel owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public final void actionPerformed(ActionEvent arg0) {
        // Every action re-runs the owner's filter; the event's details are ignored.
        owner.filter();
    }

}
