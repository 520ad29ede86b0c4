/*
 * Refreshes the task runner's context each time it runs.
 */
package unnamed;

final class TaskContextRefresher implements Runnable {
    private TaskRunner owner;

    TaskContextRefresher(TaskRunner taskRunner) {
        owner = taskRunner;
    }

    public final void run() {
        owner.context.refresh();
    }
}
