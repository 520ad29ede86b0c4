/*
 * Passes the state of each selection event to StateView.showState, together with its own view.
 */
package unnamed;

final class StateEventForwarder
    implements SelectionListener
{

    StateEventForwarder(StateView stateView)
    {
        owner = stateView;
    }

    public final void onSelection(StateEvent event)
    {
        StateView.showState(owner, event.getState());
    }

    private StateView owner;
}
