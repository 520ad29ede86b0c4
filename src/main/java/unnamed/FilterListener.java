package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A change of the circuit loopback search filter lists the circuits that match it again.
 */
final class FilterListener implements ActionListener {
    private final CircuitLoopbackPanel owner;

    FilterListener(CircuitLoopbackPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.refreshVisibleCircuits();
        owner.validateLoopback();
    }
}
