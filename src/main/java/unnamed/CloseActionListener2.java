package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener2 implements ActionListener {
    private PerformanceFilterDialog owner;

    CloseActionListener2(PerformanceFilterDialog owner) {
        this.owner = owner;
    }

    /**
     * Closes the dialog without touching its result or saving a filter.
     */
    public void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
