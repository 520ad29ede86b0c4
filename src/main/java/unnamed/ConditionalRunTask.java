/*
 * Runnable that checks whether the deferred task's app is active and calls the controller's true
 * or false handler with the task's owner and app.
 */
package unnamed;

final class ConditionalRunTask
    implements Runnable
{

    public final void run()
    {
        ProductModelVector vector;
        if((vector = task.app).isActive())
            ProductModelController.onConditionTrue(task.owner, task.app);
        else
            ProductModelController.onConditionFalse(task.owner, task.app);
    }

    ConditionalRunTask(DeferredUpdateTask deferredupdatetask)
    {
        task = deferredupdatetask;
    }

    private DeferredUpdateTask task;
}
