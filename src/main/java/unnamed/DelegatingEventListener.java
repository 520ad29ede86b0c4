/*
 * Refreshes its EventContext on every center event without reading the event. The byte argument of
 * the private constructor is unused.
 */
package unnamed;

final class DelegatingEventListener
    implements CenterEventListener
{

    private EventContext owner;

    private DelegatingEventListener(EventContext context, byte byte0)
    {
        owner = context;
    }

    public void handleEvent(CenterEvent event)
    {
        owner.refresh();
    }

    DelegatingEventListener(EventContext context)
    {
        this(context, (byte) 0);
    }
}
