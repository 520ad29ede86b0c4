package unnamed;

/**
 * Handles {@link AppEvent} objects.
 */
public interface EventHandler {

    /**
     * Handles an event.
     *
     * @param event to handle
     */
    void handle(AppEvent event);
}
