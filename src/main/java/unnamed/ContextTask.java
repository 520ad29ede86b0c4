/*
 * A Runnable that passes one context to the owner delegate's contextChanged, deferring that call
 * until the task is run.
 */
package unnamed;

final class ContextTask implements Runnable
{
    private wmt.common.framework.ComponentContext context;
    private DelegatingNode owner;

    ContextTask(DelegatingNode owner, wmt.common.framework.ComponentContext context)
    {
        this.owner = owner;
        this.context = context;
    }

    public final void run()
    {
        owner.delegate.contextChanged(context);
    }
}
