package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionListener2 implements ActionListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the component to filter
     */
    SecondaryActionListener2(DateTimePanel owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public final void actionPerformed(ActionEvent arg0) {
        // Every action re-runs the owner's filename filter; the event is ignored.
        owner.filterByFilename();
    }

}
