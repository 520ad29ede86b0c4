/*
 * Callback that calls cancel on the given choice control each time it runs.
 */
package unnamed;

final class ChoiceCancelCallback implements Callback
{
    private ChoiceControl target;

    ChoiceCancelCallback(final ChoiceControl control)
    {
        this.target = control;
    }

    public final void run()
    {
        this.target.cancel();
    }
}
