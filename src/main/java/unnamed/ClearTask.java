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
        // Rows and tracked accessors are emptied first, then rebuilt for the current mode, and the
        // listeners are told.
        target.rows.clear();
        target.events.reset();
        BitTableModel.loadRows(target);
        target.listeners.fireChange();
    }
}
