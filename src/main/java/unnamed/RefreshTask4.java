package unnamed;

/**
 * Refreshes the owning task runner's context each time it runs.
 */
final class RefreshTask4 implements Runnable {
    private TaskRunner owner;

    RefreshTask4(TaskRunner taskRunner) {
        owner = taskRunner;
    }

    public final void run() {
        owner.context.refresh();
    }
}
