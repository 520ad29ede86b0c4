/*
 * Passes each selection event's state and source, cast to Source, to the LinkContext's applyState.
 */
package unnamed;

final class OwnerEventHandler implements SelectionListener
{
    private LinkContext owner;
    
    OwnerEventHandler(final LinkContext linkContext) {
        this.owner = linkContext;
    }
    
    @Override
    public final void onSelection(final StateEvent ev) {
        final Transaction state = ev.getState();
        this.owner.applyState(state, (Source)ev.getSource());
    }
}
