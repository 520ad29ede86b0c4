/*
 * When run, selects position 1 in the owner's listeners if they are active, and otherwise clears
 * and then refreshes them.
 */
package unnamed;

final class ChildSelectionReset implements Callback
{
    private DelegatingNode owner;

    ChildSelectionReset(DelegatingNode owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        if(owner.listeners.isActive())
            owner.listeners.select(PositionMap.boxInt(1));
        else
        {
            owner.listeners.clear();
            owner.listeners.refresh();
        }
    }
}
