/*
 * OK handler that stores the dialog's current filter as its result, saves it as the default for
 * the dialog's context when it has a name, then closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkActionListener implements ActionListener {
    private PerformanceFilterDialog owner;

    OkActionListener(PerformanceFilterDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.result = owner.currentFilter();

        if (owner.result.getName() != null) {
            owner.filterService.saveAsDefault(owner.context,
                    owner.result.getName(), owner.result);
        }

        owner.dispose();
    }
}
