package unnamed;

import java.util.EventListener;

/**
 * Listener receiving SourceEvent notifications.
 */
public interface ModelEventListener extends EventListener
{
    void onEvent(final SourceEvent p0);
}
