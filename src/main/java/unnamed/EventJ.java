package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Keeps a bound spinner's range in step with its decimal model's minimum and maximum.
 */
final class EventJ implements ChangeListener2
{
    private final RangeSpinner spinner;
    private final DecimalModel model;

    EventJ(BindingManager manager, RangeSpinner spinner, DecimalModel model)
    {
        this.spinner = spinner;
        this.model = model;
    }

    final void update()
    {
        spinner.setMinimum(model.getMinimum());
        spinner.setMaximum(model.getMaximum());
    }

    public final void onChange(FlaggedEvent event)
    {
        update();
    }
}
