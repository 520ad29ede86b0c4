/*
 * Callback that, when run, fires a change on its owner's component data.
 */
package unnamed;

final class CleanupListener implements Callback
{
    private ComponentStatusModel owner;
    
    CleanupListener(ComponentStatusModel owner)
    {
        this.owner = owner;
    }
    
    public final void run()
    {
        owner.componentData.fireChange();
    }
}
