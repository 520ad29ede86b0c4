package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the owning panel through RingWrapPanel.comboChanged.
 */
final class WrapComboListener
    implements ActionListener {
    private RingWrapPanel owner;
    WrapComboListener(RingWrapPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {

        RingWrapPanel.comboChanged(this.owner, e);
    }


}
