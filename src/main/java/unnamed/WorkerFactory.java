package unnamed;

import wmt.common.components.WorkerController;

/**
 * Makes the controller of a background worker.
 */
interface WorkerFactory {
    WorkerController createWorker();
}
