/*
 * Callback that tells the given choice control to refresh each time it runs.
 */
package unnamed;

final class ChoiceRefreshCallback implements Callback
{
    private ChoiceControl target;

    ChoiceRefreshCallback(final ChoiceControl control)
    {
        this.target = control;
    }

    public final void run()
    {
        this.target.refresh();
    }
}
