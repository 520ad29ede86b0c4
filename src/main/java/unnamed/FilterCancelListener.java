/*
 * Cancel handler that closes the PerformanceFilterDialog without setting its result or saving a
 * filter.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterCancelListener implements ActionListener {
    private PerformanceFilterDialog owner;

    FilterCancelListener(PerformanceFilterDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
