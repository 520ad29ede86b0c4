package unnamed;

/**
 * A view that shows the state of a transaction; StateEventForwarder hands it the state of each event.
 */
interface StateView
{
    void showState(Transaction state);

    /** The first commit's name for showState. */
    static void showState(StateView view, Transaction state)
    {
        view.showState(state);
    }
}
