package unnamed;

import javax.swing.DefaultComboBoxModel;

/** A FilterComboBox's items, replaced all at once by setItems. */
final class ItemComboModel extends DefaultComboBoxModel {
    ItemComboModel(FilterComboBox combo, Object[] items) {
        super(items);
    }

    final void setItems(Object[] items) {
        removeAllElements();
        for (int i = 0; i < items.length; i++) {
            addElement(items[i]);
        }
    }
}
