package unnamed;

/**
 * Passes the state of every selection event on to the owning view.
 */
final class StateEventForwarder
    implements SelectionListener
{

    StateEventForwarder(StateView stateview)
    {
        owner = stateview;
    }

    public final void onSelection(StateEvent stateevent)
    {
        StateView.access$700(owner, stateevent.getState());
    }

    private StateView owner;
}
