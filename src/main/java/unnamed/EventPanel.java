package unnamed;

/**
 * A panel that handles the events of its parts: EventPanelForwarder hands each one on to it.
 */
abstract class EventPanel
{
    static void handle(EventPanel panel, ObjectEvent e)
    {
        panel.handle(e);
    }

    abstract void handle(ObjectEvent e);
}
