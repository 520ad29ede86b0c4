package unnamed;

/**
 *
 * {@link Runnable} implementation which sets the status of the {@link ModuleMonitor}.
 *
 */
final class DeferredModeRunner implements Runnable
{
    private wmt.common.framework.ModuleState mode;
    private ModuleMonitor owner;

    DeferredModeRunner(ModuleMonitor owner, wmt.common.framework.ModuleState mode)
    {
        this.owner = owner;
        this.mode = mode;
    }

    public final void run()
    {
        // The user's answer to the warning picks the branch. applyChoice gets true only for
        // ModuleState.ACTIVE, and false for every other state.
        if( owner.confirmUnsupported( this.mode ))
        {
            owner.applyChoice(
                    mode == wmt.common.framework.ModuleState.ACTIVE );
        }
        else
        {
            owner.runInitialAction();
        }
    }
}
