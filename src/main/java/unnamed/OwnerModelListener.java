package unnamed;

/**
 *
 *  {@link wmt.common.framework.UpdateListener} that forwards model
 * changes to its owning {@link ModuleMonitor}.
 *
 */
final class OwnerModelListener implements wmt.common.framework.UpdateListener
{
    private ModuleMonitor owner;

    OwnerModelListener(ModuleMonitor owner,
            TaskOwner tasks)
    {
        this.owner = owner;
    }

    /**
     * Every change is forwarded to the owner whatever the event holds. The task owner given to the
     * constructor is not kept.
     */
    public final void modelChanged(wmt.common.framework.AttributedEvent event)
    {
        owner.checkModuleState();
    }
}
