/*
 * JComboBox that, after setSelectedIndex picks a real entry, applies the trimmed name of the
 * owner's filterModel selection to the dialog and refreshes its buttons.
 */
package unnamed;

import javax.swing.JComboBox;

final class SelectorComboBox extends JComboBox {
    private PerformanceFilterDialog owner;

    SelectorComboBox(PerformanceFilterDialog owner) {
        super();
        this.owner = owner;
    }

    public void setSelectedIndex(int index) {
        super.setSelectedIndex(index);

        // Skipped for index -1 and while the owner's filterModel is still null.
        if ((index >= 0) && (owner.filterModel != null)) {
            owner.applyFilterName(owner.filterModel.getSelectedItem().toString().trim());
            owner.updateButtons();
        }
    }
}
