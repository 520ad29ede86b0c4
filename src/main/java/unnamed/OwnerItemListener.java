package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OwnerItemListener implements ItemListener {

    private DateTimePanel owner;

    /**
     * 
     * @param owner the panel whose option this listens to
     */
    OwnerItemListener(DateTimePanel owner) {
        this.owner = owner;
    }


    /**
     * {@inheritDoc}
     */
    public final void itemStateChanged(ItemEvent event) {
        // Selection and deselection both apply the option, because the event is ignored.
        DateTimePanel.onOptionChanged(owner);
    }
}
