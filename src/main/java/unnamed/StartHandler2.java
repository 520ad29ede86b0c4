package unnamed;

final class StartHandler2 implements Callback
{
    private ChoiceControl target;

    StartHandler2(final ChoiceControl control)
    {
        this.target = control;
    }

    /**
     * Calls cancel on the target control each time the callback runs.
     */
    public final void run()
    {
        this.target.cancel();
    }
}
