package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class YearComboListener implements ActionListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the panel whose year box this listens to
     */
    YearComboListener(DateTimePanel owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public final void actionPerformed(ActionEvent event) {
        // Every action takes the year box's year; the event's details are ignored.
        DateTimePanel.onYearSelected(owner);
    }

}
