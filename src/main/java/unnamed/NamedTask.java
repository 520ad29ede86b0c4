package unnamed;

/**
 * Convenience class for most cases.
 */
public class NamedTask extends AbstractStateMachine
{
    /**
     * Constructor.
     *
     * @param name Operation identifier.
     */
    public NamedTask(final String name)
    {
        super(name);
    }

    /**
     * Start and suspend both finish at once, so the task completes without work and reset has
     * nothing to undo.
     */
    protected final void onStart()
    {
        notifyEvent();
    }

    protected final void onSuspend()
    {
        notifyEvent();
    }

    protected final void onReset()
    {
    }
}
