/*
 * Runnable that calls pauseWork on its GatedAction only while the action is not activated.
 */
package unnamed;

final class PendingTaskRunner implements Runnable {
    private GatedAction task;

    PendingTaskRunner(GatedAction task) {
        this.task = task;
    }

    public final void run() {
        if (!task.activated) {
            task.pauseWork();
        }
    }
}
