package unnamed;

/**
 * {@link SelectionListener} that ignores all selections.
 */
final class EventHandlerAdapter implements SelectionListener
{
    /**
     * The monitor is not kept, and selections have no effect.
     */
    EventHandlerAdapter( ModuleMonitor monitor )
    {
    }

    public final void onSelection(StateEvent event)
    {
    }
}
