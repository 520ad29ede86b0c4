package unnamed;

/**
 * Listener registration plus an active flag; IndexedTable treats both its table and its index as
 * notifiers.
 */
public interface ChangeNotifier
{
    void addListener(Callback c);

    void removeListener(Callback c);

    boolean isActive();

    /** Same as isActive: whether any listener is registered. */
    default boolean hasListeners() { return isActive(); }
}
