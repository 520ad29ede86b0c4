package unnamed;

import java.math.BigDecimal;

/**
 * Shows the stepper's value: the bar runs from the lower to the upper bound in steps and reads
 * the value (with the text after it); the minus and plus buttons are enabled while the value can
 * go down or up. Without a value or bounds the bar is empty and the buttons disabled.
 */
final class ValueChangeCallback implements Callback
{
    private final StepperPanel owner;

    ValueChangeCallback(StepperPanel owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        BigDecimal lower = decimal(owner.first), upper = decimal(owner.second);
        BigDecimal step = decimal(owner.third), value = decimal(owner.fourth);
        boolean known = lower != null && upper != null && step != null && step.signum() > 0 && value != null;
        owner.progressBar.setStringPainted(known);
        if (known)
        {
            owner.progressBar.setMinimum(0);
            owner.progressBar.setMaximum(steps(lower, upper, step));
            owner.progressBar.setValue(steps(lower, value.max(lower).min(upper), step));
            Object text = owner.fifth != null && owner.fifth.hasValue() ? owner.fifth.getValue() : "";
            owner.progressBar.setString(value.toPlainString() + text);
        }
        else
        {
            owner.progressBar.setValue(owner.progressBar.getMinimum());
        }
        owner.minusButton.setEnabled(known && value.compareTo(lower) > 0);
        owner.plusButton.setEnabled(known && value.compareTo(upper) < 0);
    }

    /** Moves the stepper's value one step in the direction (-1 or 1), within its bounds. */
    static void step(StepperPanel owner, int direction)
    {
        BigDecimal lower = decimal(owner.first), upper = decimal(owner.second);
        BigDecimal step = decimal(owner.third), value = decimal(owner.fourth);
        if (lower == null || upper == null || step == null || value == null)
            return;
        BigDecimal next = value.add(direction < 0 ? step.negate() : step).max(lower).min(upper);
        owner.fourth.setValue(new DecimalValue(next));
    }

    private static int steps(BigDecimal from, BigDecimal to, BigDecimal step)
    {
        return to.subtract(from).divide(step, 0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /** The accessor's number as a decimal, or null while it has none. */
    private static BigDecimal decimal(Accessor source)
    {
        if (source == null || !source.hasValue() || !(source.getValue() instanceof Number))
            return null;
        Object number = source.getValue();
        return number instanceof DecimalValue ? ((DecimalValue) number).bigDecimalValue() : new BigDecimal(number.toString());
    }
}
