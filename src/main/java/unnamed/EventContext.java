package unnamed;

/**
 * Where events are handled; DelegatingEventListener refreshes it on each event.
 */
interface EventContext
{
    void refresh();
}
