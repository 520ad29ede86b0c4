/*
 * A Runnable that reports a moved context and its replacement to the owner's delegate through
 * contextsConnected. Construction only records the contexts, so the notification happens whenever
 * the task is executed.
 */
package unnamed;

final class ConnectTask implements Runnable
{
    private wmt.common.framework.ComponentContext context;
    private wmt.common.framework.ComponentContext replacement;
    private wmt.common.framework.ComponentContext removed;
    private DelegatingNode owner;

    ConnectTask(DelegatingNode owner, wmt.common.framework.ComponentContext movedContext, wmt.common.framework.ComponentContext replacementContext, wmt.common.framework.ComponentContext removedContext)
    {
        this.owner = owner;
        this.context = movedContext;
        this.replacement = replacementContext;
        this.removed = removedContext;
    }

    public final void run()
    {
        owner.delegate.contextsConnected(context, replacement);
    }
}
