package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonthComboListener implements ActionListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the panel whose month box this listens to
     */
    MonthComboListener(DateTimePanel owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public final void actionPerformed(ActionEvent event) {
        // Every action takes the month box's month; the event is ignored.
        DateTimePanel.onMonthSelected(owner);
    }

}
