package unnamed;

/**
 * An action adapter
 */
final class ActionAdapter
              implements Callback
{
    private ActionTarget target;

    /**
     * Instantiates an adapter
     * 
     * @param targetRunnable
     *           the target to run
     */
    ActionAdapter(final ActionTarget targetRunnable)
    {
        target = targetRunnable;
    }

    public void run()
    {
        // Runs the target synchronously on the calling thread.
        target.perform();
    }
}
