/*
 * Callback that first clears the panel's disabled label. When the status is available and
 * DISABLED, and its low bound is positive, it then shows a re-enabling countdown built from that
 * bound in seconds.
 */
package unnamed;

final class TrafficReenableListener implements Callback
{
    private ValueHolder7 status;
    private NamedItemPanel view;

    TrafficReenableListener(NamedItemPanel view, ValueHolder7 status)
    {
        this.view = view;
        this.status = status;
    }

    public final void run()
    {
        view.disabledLabel.setText("");
        if (status.isAvailable() && status.getValue() == TrafficState.DISABLED)
        {
            final int seconds = status.getLowBound().intValue();
            if (seconds > 0)
            {
                view.disabledLabel.setText("Re-enabling traffic in "
                        + seconds + TextUtil.pluralize(seconds, " second"));
            }
        }
    }
}
