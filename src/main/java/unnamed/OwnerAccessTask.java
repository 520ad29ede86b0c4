/*
 * Model change handler bound to the owner's context model; it acts only once that model reports
 * ready, and then runs TaskOwner.performAccess for the owner.
 */
package unnamed;

final class OwnerAccessTask extends ModelChangeHandler
{

    private TaskOwner owner;

    public OwnerAccessTask(TaskOwner taskOwner)
    {
        super(taskOwner.context.model);
        owner = taskOwner;
    }

    protected final boolean shouldHandle()
    {
        return owner.context.model.isReady();
    }

    protected final void handle()
    {
        TaskOwner.performAccess(owner);
    }
}
