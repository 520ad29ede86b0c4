package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the owning panel through RingWrapPanel.access$700.
 */
final class OwnerActionListener2
    implements ActionListener {
    private RingWrapPanel owner;
    OwnerActionListener2(RingWrapPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {

        RingWrapPanel.access$700(this.owner, e);
    }


}
