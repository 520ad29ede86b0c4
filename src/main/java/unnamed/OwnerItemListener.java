package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OwnerItemListener implements ItemListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the component to filter
     */
    OwnerItemListener(DateTimePanel owner) {
        this.owner = owner;
    }


    /**
     * {@inheritDoc}
     */
    public final void itemStateChanged(ItemEvent arg0) {
        // Selection and deselection both trigger the filter, because the event is ignored.
        owner.filterByTargetIp();
    }
}
