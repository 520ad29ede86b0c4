package unnamed;

/**
 *
 * {@link Runnable} implementation which sets the status of the {@link ModuleMonitor}.
 *
 */
final class DeferredModeRunner implements Runnable
{
    private wmt.common.framework.RunState mode;
    private ModuleMonitor owner;

    DeferredModeRunner(ModuleMonitor owner, wmt.common.framework.RunState mode)
    {
        this.owner = owner;
        this.mode = mode;
    }

    public final void run()
    {
        // ModuleMonitor.access$800 picks the branch. The second call gets true only for
        // RunState.ACTIVE, and false for every other mode.
        if( ModuleMonitor.access$800( owner, this.mode ))
        {
            ModuleMonitor.access$1000( owner,
                    mode == wmt.common.framework.RunState.ACTIVE );
        }
        else
        {
            ModuleMonitor.access$1100( owner );
        }
    }
}
