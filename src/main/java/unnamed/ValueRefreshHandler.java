/*
 * Callback that passes the control's field value back to the control's own setValue each time it
 * runs.
 */
package unnamed;

final class ValueRefreshHandler implements Callback
{
    private ChoiceControl target;

    ValueRefreshHandler(final ChoiceControl control)
    {
        this.target = control;
    }

    public final void run()
    {
        this.target.setValue(this.target.field.getValue());
    }
}
