package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the ring wrap panel that its "Delay Ring Unwrap" box was checked or cleared.
 */
final class RefreshListener9 implements ActionListener {

    private final RingWrapPanel owner;

    RefreshListener9(RingWrapPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.delayUnwrapChanged();
    }
}
