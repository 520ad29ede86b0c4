package unnamed;

import java.util.EventListener;

/**
 * Told of each event of an event center (the first commit names it Listener, as it does the load
 * callback unnamed.Listener).
 */
interface CenterEventListener extends EventListener
{
    void handleEvent(CenterEvent event);
}
