/*
 * Callback that shows a history panel's chart when at least one condition holds, and shows its
 * not-available label otherwise, so exactly one of the two is visible after each run.
 */
package unnamed;

final class ChartVisibilityUpdater implements Callback
{
    private Accessor[] conditions;
    private HistoryPanel owner;

    ChartVisibilityUpdater(final HistoryPanel panel, final Accessor[] conditions)
    {
        super();
        this.owner = panel;
        this.conditions = conditions;
    }

    public final void run()
    {
        boolean chartVisible = false;
        final Accessor[] conditions = this.conditions;
        for (int length = conditions.length, i = 0; i < length; ++i)
        {
            final Accessor accessor;
            // A condition counts only if it is valid and its value, cast to Boolean, is true. The
            // loop stops at the first such condition, and an empty array leaves the chart hidden.
            if ((accessor = conditions[i]).isValid() && (Boolean) accessor.getValue())
            {
                chartVisible = true;
                break;
            }
        }
        this.owner.chartComponent.setVisible(chartVisible);
        this.owner.notAvailableLabel.setVisible(!chartVisible);
    }
}
