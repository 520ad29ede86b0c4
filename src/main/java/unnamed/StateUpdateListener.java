package unnamed;

import java.util.EventListener;

/**
 * Listener notified of an update
 */
public interface StateUpdateListener extends EventListener {
    /**
     * Called on each update; it carries no detail of what changed.
     */
    public void onUpdate();
}
