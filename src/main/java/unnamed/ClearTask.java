package unnamed;

/**
 * A task to clear the model.
 */
final class ClearTask implements Callback
{

    private BitTableModel target;

    /**
     * Constructor.
     *
     * @param model The model to clear.
     */
    ClearTask(final BitTableModel model)
    {
        this.target = model;
    }

    public final void run()
    {
        // Rows and queued events are emptied first, so the refresh and the fired event reflect the
        // empty model.
        target.rows.clear();
        target.events.reset();
        BitTableModel.refreshState(target);
        target.listeners.fire(target.events);
    }
}
