package unnamed;

final class StopHandler2 implements Callback
{
    private ChoiceControl target;

    StopHandler2(final ChoiceControl control)
    {
        this.target = control;
    }

    /**
     * Refreshes the target control each time the callback runs.
     */
    public final void run()
    {
        this.target.refresh();
    }
}
