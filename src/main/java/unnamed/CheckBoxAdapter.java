package unnamed;

import javax.swing.JComponent;

/**
 * Adapts a check box to ValueField; the value is a Boolean, and setting any other type fails on
 * the cast.
 */
final class CheckBoxAdapter implements ValueField {
    private final PortalCheckBox box;

    CheckBoxAdapter(PortalCheckBox box) {
        this.box = box;
    }

    public final JComponent getComponent() {
        return box;
    }

    public final Object getValue() {
        return Boolean.valueOf(box.isSelected());
    }

    public final void setValue(Object value) {
        box.setSelected(((Boolean) value).booleanValue());
    }

    public final void addListener(ModelEventListener listener) {
        box.addActionListenerSafe(listener);
    }

    public final void removeListener(ModelEventListener listener) {
        box.removeActionListenerSafe(listener);
    }
}
