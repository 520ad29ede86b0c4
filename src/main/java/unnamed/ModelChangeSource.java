package unnamed;

/**
 * The type EventListIterator joins to ListIterator; no member of its own is called.
 */
public interface ModelChangeSource {
}
