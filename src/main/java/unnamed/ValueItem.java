package unnamed;

/**
 * The item a ValueHolder6 holds. Nothing names a member of it.
 */
public interface ValueItem {
}
