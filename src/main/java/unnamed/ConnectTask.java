package unnamed;

/**
 * Runnable that reports a connection between the first two contexts to the owner's delegate when
 * run.
 */
final class ConnectTask implements Runnable
{
    private wmt.common.framework.ComponentContext context1;
    private wmt.common.framework.ComponentContext context2;
    private wmt.common.framework.ComponentContext context3;
    private DelegatingNode owner;

    ConnectTask(DelegatingNode owner, wmt.common.framework.ComponentContext context1, wmt.common.framework.ComponentContext context2, wmt.common.framework.ComponentContext context3)
    {
        this.owner = owner;
        this.context1 = context1;
        this.context2 = context2;
        this.context3 = context3;
    }

    public final void run()
    {
        owner.delegate.contextsConnected(context1, context2);
    }
}
