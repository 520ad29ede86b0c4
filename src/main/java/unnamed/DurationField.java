/*
 * Binds a spinner to four accessors through Binder2, so any change to the minimum, maximum, step
 * or value rebuilds the spinner's model in show. A user's change goes through commit back into
 * value as a DecimalValue. The showing flag separates the two directions so that a rebuild is not
 * written back as an entry.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A caption and a spinner for a whole number of seconds, bound to a value within minimum and
 * maximum values, stepping by a step value. A number spun or entered is written to the value.
 */
public final class DurationField {
    private final JLabel label = new JLabel();
    /**
     * A placeholder model; show replaces it once all four accessors have output.
     */
    private final JSpinner spinner = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
    private Accessor minimum;
    private Accessor maximum;
    private Accessor step;
    private Accessor value;
    /**
     * True only while show swaps the model, so that commit ignores any change event this raises.
     */
    private boolean showing;
    private final Binder2 binder = new Binder2();

    public DurationField() {
        label.setLabelFor(spinner);
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                commit();
            }
        });
    }

    public JComponent getComponent() {
        return spinner;
    }

    public JLabel getLabel() {
        return label;
    }

    public JSpinner.DefaultEditor getEditor() {
        return (JSpinner.DefaultEditor) spinner.getEditor();
    }

    /** The width of the field, in digits. */
    public void setDisplayWidth(int digits) {
        getEditor().getTextField().setColumns(digits);
    }

    public void bind(Accessor minimum, Accessor maximum, Accessor step, Accessor value) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.value = value;
        binder.bind(new ChangeNotifier[]{minimum, maximum, step, value}, spinner, new Callback() {
            public void run() {
                show();
            }
        });
        show();
    }

    void show() {
        // Unless all four accessors have output, the spinner is disabled and keeps its last model.
        boolean has = value.hasOutput() && minimum.hasOutput() && maximum.hasOutput() && step.hasOutput();
        spinner.setEnabled(has);
        if (has) {
            showing = true;
            try {
                int min = toInt(minimum.getValue());
                int max = toInt(maximum.getValue());
                // The value is clamped into range for display only: with minimum 10, maximum 60
                // and a value of 75 the spinner shows 60.
                int current = Math.max(min, Math.min(max, toInt(value.getValue())));
                // The column count is saved and set again because a new model can bring a new
                // editor, which would lose the width set through setDisplayWidth.
                int columns = getEditor().getTextField().getColumns();
                spinner.setModel(new SpinnerNumberModel(current, min, max, toInt(step.getValue())));
                getEditor().getTextField().setColumns(columns);
            } finally {
                showing = false;
            }
        }
    }

    void commit() {
        // Skips events raised by show, and events raised before bind or while the value has no
        // output.
        if (showing || value == null || !value.hasOutput())
            return;
        int entered = ((Number) spinner.getValue()).intValue();
        // Writes only a number that differs from the current value, so an unchanged spin does not
        // set the value again.
        if (entered != toInt(value.getValue()))
            value.setValue(new DecimalValue(entered));
    }

    private static int toInt(Object number) {
        // Any other number goes through its text into BigDecimal, whose intValue drops the
        // fraction, so "2.9" becomes 2.
        return number instanceof DecimalValue ? ((DecimalValue) number).intValue() : new BigDecimal(number.toString()).intValue();
    }
}
