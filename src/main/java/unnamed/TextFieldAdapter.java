package unnamed;

import javax.swing.JComponent;

/**
 * Adapts a LimitedTextField to the ValueField interface, with the text as the value and listener
 * calls forwarded to the field.
 */
final class TextFieldAdapter
implements ValueField {
    private final LimitedTextField textField;

    public TextFieldAdapter(LimitedTextField limitedTextField) {
        this.textField = limitedTextField;
    }

    @Override
    public final void setValue(Object object) {
        // Values must be Strings; any other type throws ClassCastException.
        this.textField.setText((String)object);
    }

    @Override
    public final Object getValue() {
        return this.textField.getText();
    }

    @Override
    public final JComponent getComponent() {
        return this.textField;
    }

    @Override
    public final void addListener(ModelEventListener modelEventListener) {
        this.textField.addListener(modelEventListener);
    }

    @Override
    public final void removeListener(ModelEventListener modelEventListener) {
        this.textField.removeListener(modelEventListener);
    }
}
