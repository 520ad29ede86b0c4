/*
 * Handles each dispatched event by casting it to ComponentSink and letting the source, cast to
 * StatePopulator, populate it.
 */
package wmt.common.framework;

final class ListenerAdapter2 
    implements EventHandler 
{
    ListenerAdapter2(ListenerFactory nc, Marker source) 
    {
        this.source = source;
    }

    public final void handle(DispatchedEvent event) 
    {
        ComponentSink serialiser = (ComponentSink)event;
        ((StatePopulator)source).populate(serialiser);
    }

    private Marker source;
}
