package unnamed;

/**
 * Holds the event source that its entries are reported under.
 */
public interface SourceOwner {
    EventSource getSource();
}
