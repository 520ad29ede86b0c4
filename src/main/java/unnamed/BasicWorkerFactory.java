/*
 * WorkerFactory that builds a fresh WorkerController on every createWorker call and keeps no state
 * between calls.
 */
package unnamed;

import wmt.common.components.WorkerController;

final class BasicWorkerFactory implements WorkerFactory
{
    BasicWorkerFactory( final ComponentFactory2 factory )
    {
        
    }

    // === WorkerFactory ========================================
    public final WorkerController createWorker()
    {
        return new WorkerController();
    }
}
