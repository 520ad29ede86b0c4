/*
 * Update listener that, on each update, asks DiagnosticTimerView to update the button of the view
 * given at construction.
 */
package unnamed;

final class TimerViewRefreshTask
    implements StateUpdateListener
{
    public final void onUpdate()
    {
        DiagnosticTimerView.updateButton(owner);
    }

    private DiagnosticTimerView owner;

    private TimerViewRefreshTask(DiagnosticTimerView view, byte unused)
    {
        owner = view;
    }

    TimerViewRefreshTask(DiagnosticTimerView view)
    {
        this(view, (byte)0);
    }
}
