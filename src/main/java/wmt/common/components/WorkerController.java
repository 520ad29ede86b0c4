/*
 * Keeps one Worker for its whole life, launching it only when it is not alive and shutting it down
 * only when it is.
 */
package wmt.common.components;

public final class WorkerController {
    private Worker worker;

    public WorkerController()
    {
        worker = new Worker();
    }

    public final void startWorker(String name, Runnable action)
    {
        if (!worker.isAlive())
            worker.launch(name, action);
    }

    public final void stopWorker()
    {
        if (worker.isAlive())
            worker.shutdown();
    }
}
