package unnamed;

/**
 * Handles the events (hovered items) it is handed.
 */
public interface EventHandler {

    /**
     * Handles an event.
     *
     * @param event to handle
     */
    void onEvent(Object event);
}
