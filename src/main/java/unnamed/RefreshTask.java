package unnamed;

/**
 *
 * {@link Callback} implementation that refreshes the owning
 * {@link RacDiagnosticsView} from its loopback model.
 *
 */
final class RefreshTask implements Callback
{
    private RacDiagnosticsView owner;

    /**
     * @param outer
     *            The view to refresh
     */
    RefreshTask(RacDiagnosticsView outer)
    {
        owner = outer;
    }

    public final void run()
    {
        // The loopback model is read from the owner on every run, not captured when the task is
        // built.
        RacDiagnosticsView.bindTxModulation(owner,
                owner.loopbackModel);
    }
}
