package unnamed;

/**
 * Refreshes the owning context on every event, whatever the event holds.
 */
final class DelegatingEventListener
    implements CenterEventListener
{

    private EventContext owner;

    /**
     * The byte argument only tells this constructor apart and is ignored.
     */
    private DelegatingEventListener(EventContext oeventexecutioncontext, byte byte0)
    {
        owner = oeventexecutioncontext;
    }

    public void handleEvent(CenterEvent dteventcenterevent)
    {
        owner.refresh();
    }

    DelegatingEventListener(EventContext oeventexecutioncontext)
    {
        this(oeventexecutioncontext, (byte) 0);
    }
}
