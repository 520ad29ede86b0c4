package unnamed;

import java.util.EventListener;

/**
 * Listener receiving ObjectEvent notifications.
 */
public interface ModelEventListener extends EventListener
{
    void onEvent(final ObjectEvent event);
}
