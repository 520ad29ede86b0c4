package unnamed;

/**
 * A state update to be scheduled for later execution.
 */
final class DeferredStateUpdate implements Runnable
{
    private PendingUpdate update;
    /**
     * Constructs a deferred state update for later scheduling.
     *
     * @param update the state update needing to be scheduled for later
     */
    DeferredStateUpdate(final PendingUpdate update)
    {
        this.update = update;
    }

    /**
     * Executes the deferred state update.
     */
    public final void run()
    {
        // The state decides the direction when run, not when built. isApply() true applies the
        // state, and false reverts it.
        if (update.state.isApply())
            UpdateHandler.applyState(update.owner, update.state);
        else
            UpdateHandler.revertState(update.owner, update.state);
    }
}
