/*
 * Lets a FilterComboBox serve as a ValueField. Reads and writes go to the box's selected item, and
 * listeners are added to and removed from the box's filter listeners.
 */
package unnamed;

import javax.swing.JComponent;

/**
 * Adapts a filter combo box to ValueField; the value is the selected item.
 */
final class ComboBoxAdapter implements ValueField {
    private final FilterComboBox box;

    ComboBoxAdapter(FilterComboBox box) {
        this.box = box;
    }

    public final JComponent getComponent() {
        return box;
    }

    public final Object getValue() {
        return box.getSelectedItem();
    }

    public final void setValue(Object value) {
        box.setSelectedItem(value);
    }

    public final void addListener(ModelEventListener listener) {
        box.addFilterListener(listener);
    }

    public final void removeListener(ModelEventListener listener) {
        box.removeFilterListener(listener);
    }
}
