package unnamed;

/**
 * Runs on the event thread after a TaskRunner's one run: drops its binding, so the task runs once.
 */
final class DeferredResetTask implements Runnable
{
    private final TaskRunner runner;

    DeferredResetTask(TaskRunner runner)
    {
        this.runner = runner;
    }

    public void run()
    {
        runner.context.release();
    }
}
