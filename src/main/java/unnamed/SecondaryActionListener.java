package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Secondary ActionListener that forwards action events to the panel
 */
final class SecondaryActionListener
    implements ActionListener {

    /**
     * panel being managed
     */
    private RingWrapPanel owner;

    /**
     * constructor
     *
     * @param owner RingWrapPanel being managed
     */
    SecondaryActionListener(RingWrapPanel owner) {
        this.owner = owner;
    }

    /**
     * Forwards the event to the owning panel
     *
     * @param e object with details of the action
     */
    public final void actionPerformed(ActionEvent e) {
        // Same target as WrapComboListener, so both listeners lead to the same panel handling.
        // No event is filtered.
        RingWrapPanel.comboChanged(this.owner, e);
    }
}
