package unnamed;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spinner of whole numbers.
 */
public final class NumberSpinner extends JSpinner {
    public NumberSpinner() {
        super(new SpinnerNumberModel());
    }

    public JSpinner.DefaultEditor getEditor() {
        return (JSpinner.DefaultEditor) super.getEditor();
    }

    public JComponent getComponent() {
        return this;
    }

    /**
     * Bounds the spinner from min to max in steps of step, and ties it to the value: it shows the
     * value as it changes, and a number spun is written to it.
     */
    public void setup(Number min, Number max, Number step, final Accessor value) {
        final SpinnerNumberModel model = new SpinnerNumberModel(min.intValue(), min.intValue(), max.intValue(), step.intValue());
        setModel(model);
        new Binder2().bind(value, this, () -> {
            Object current = value.getValue();
            if (current instanceof Number && ((Number) current).intValue() != model.getNumber().intValue()) {
                model.setValue(Integer.valueOf(((Number) current).intValue()));
            }
        });
        model.addChangeListener(e -> {
            Object current = value.getValue();
            if (!(current instanceof Number) || ((Number) current).intValue() != model.getNumber().intValue()) {
                value.setValue(model.getNumber());
            }
        });
    }
}
