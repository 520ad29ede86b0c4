/*
 * Keeps a RangeSpinner in step with six accessors. Once bind has registered them with a Binder2,
 * any change to them reruns refresh, which copies the limits, value, enabled state and extra text
 * into the spinner. The user's spinner changes go back to the value accessor through stateChanged,
 * except while refresh itself is writing.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A transport channel's size in timeslots: a spinner within the limits given, writing the user's choice back. */
final class ChannelSelector implements ChangeListener {
    private final RangeSpinner spinner = new RangeSpinner();
    private final Binder2 binder = new Binder2();
    private Accessor minimum, maximum, step, value, disabled, toolTip;
    /**
     * True only inside refresh, so spinner changes made there are not written back as if the user
     * chose them.
     */
    private boolean updating;

    ChannelSelector() {
        spinner.setName("ChannelSelector");
        spinner.addChangeListener(this);
    }

    final RangeSpinner getSpinner() {
        return spinner;
    }

    final JComponent getComponent() {
        return spinner;
    }

    /** Minimum, maximum and step of the size, its value, whether the choice is locked, and the note shown with the limits. */
    final void bind(Accessor minimum, Accessor maximum, Accessor step, Accessor value, Accessor disabled, Accessor toolTip) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.value = value;
        this.disabled = disabled;
        this.toolTip = toolTip;
        binder.bind(new ChangeNotifier[] {minimum, maximum, step, value, disabled, toolTip}, spinner, new Callback() {
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Reads all six accessors, so it must not run before bind has set them.
     */
    final void refresh() {
        updating = true;
        try {
            // A limit whose value is missing or not a Number is skipped, and the spinner keeps its
            // previous limit.
            if (minimum.hasOutput() && minimum.getValue() instanceof Number)
                spinner.setMinimum(decimal(minimum.getValue()));
            if (maximum.hasOutput() && maximum.getValue() instanceof Number)
                spinner.setMaximum(decimal(maximum.getValue()));
            if (step.hasOutput() && step.getValue() instanceof Number)
                spinner.setStepSize(decimal(step.getValue()));
            boolean known = value.hasOutput() && value.getValue() instanceof Number;
            if (known)
                spinner.setValue(decimal(value.getValue()));
            // Disabled while the value is unknown or while disabled reads Boolean.TRUE; a null
            // disabled value leaves the spinner enabled.
            spinner.setEnabled(known && !Boolean.TRUE.equals(disabled.getValue()));
            spinner.setExtraText(toolTip.hasOutput() && toolTip.getValue() != null ? toolTip.getValue().toString() : "");
        } finally {
            updating = false;
        }
    }

    public final void stateChanged(ChangeEvent event) {
        // A null value means bind has not been called yet, so there is nothing to write to.
        if (!updating && value != null && spinner.getValue() instanceof BigDecimal)
            value.setValue(new DecimalValue((BigDecimal) spinner.getValue()));
    }

    private static BigDecimal decimal(Object number) {
        // A DecimalValue converts directly; any other Number goes through its text, so an Integer
        // 8 becomes BigDecimal 8.
        return number instanceof DecimalValue ? ((DecimalValue) number).bigDecimalValue() : new BigDecimal(number.toString());
    }
}
