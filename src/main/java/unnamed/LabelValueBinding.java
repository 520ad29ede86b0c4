/*
 * Presents a JLabel as a value field: values are the label text, and listener calls are ignored.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Wraps a JLabel in ValueField. */

public final class LabelValueBinding implements ValueField {
    public LabelValueBinding(JLabel label) {
        this.label = label;
    }

    public final JComponent getComponent() {
        return label;
    }

    public final Object getValue() {
        return label.getText();
    }

    public final void setValue(Object itemData) {
        // The value must be non-null, since its toString becomes the text.
        label.setText(itemData.toString());
    }

    public final void addListener(ModelEventListener listener) {
        // ignore; no events from a JLabel
    }

    public final void removeListener(ModelEventListener o) {
    }

    private final JLabel label;
}
