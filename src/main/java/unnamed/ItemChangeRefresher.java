package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemChangeRefresher implements ItemListener {
    private ComboBoxField owner;

    ItemChangeRefresher(ComboBoxField owner) {
        this.owner = owner;
    }

    /**
     * Runs on both selection and deselection events, passing the selected item to the source.
     */
    public final void itemStateChanged(ItemEvent evt) {
        ComboBoxField.commitSelection(owner);
    }
}
