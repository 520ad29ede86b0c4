package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The filter button of a performance panel: the chosen filter is put in force. */
final class FilterActionListener implements ActionListener {
    private final PerformanceFilterPanel owner;

    FilterActionListener(PerformanceFilterPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        PerformanceFilterDialog dialog = new PerformanceFilterDialog(owner.container, owner.advancedModel);
        dialog.setVisible(true);
        if (dialog.result != null)
            owner.advancedModel.set(dialog.result);
    }
}
