/*
 * Exposes a RangeSpinner as a ValueField: the component and value calls go straight to the
 * spinner, and the field's listeners become the spinner's validation listeners.
 */
package unnamed;

import javax.swing.JComponent;

/**
 * Adapts a range spinner to ValueField; values are the spinner's BigDecimals.
 */
final class SpinnerAdapter implements ValueField {
    private final RangeSpinner spinner;

    SpinnerAdapter(RangeSpinner spinner) {
        this.spinner = spinner;
    }

    public final JComponent getComponent() {
        return spinner;
    }

    public final Object getValue() {
        return spinner.getValue();
    }

    public final void setValue(Object value) {
        spinner.setValue(value);
    }

    public final void addListener(ModelEventListener listener) {
        // Listeners are attached as validation listeners, and removeListener detaches them through
        // the matching remove call.
        spinner.addValidationListener(listener);
    }

    public final void removeListener(ModelEventListener listener) {
        spinner.removeValidationListener(listener);
    }
}
