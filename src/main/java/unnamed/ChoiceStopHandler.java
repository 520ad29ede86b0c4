package unnamed;

/**
 * Refreshes a ChoiceControl's view when its model changes.
 */
final class ChoiceStopHandler implements Callback
{
    private final ChoiceControl control;

    ChoiceStopHandler(ChoiceControl control)
    {
        this.control = control;
    }

    public final void run()
    {
        control.refresh();
    }
}
