package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Keeps a bound spinner's range in step with a ranged value's minimum and maximum.
 */
final class EventL implements ChangeListener2
{
    private final RangeSpinner spinner;
    private final RangedDecimalValue value;

    EventL(BindingManager manager, RangeSpinner spinner, RangedDecimalValue value)
    {
        this.spinner = spinner;
        this.value = value;
    }

    final void update()
    {
        spinner.setMinimum(value.getMinimum());
        spinner.setMaximum(value.getMaximum());
    }

    public final void onChange(FlaggedEvent event)
    {
        update();
    }
}
