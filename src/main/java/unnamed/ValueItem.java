package unnamed;

/**
 * The item a ValueItemHolder holds. Nothing names a member of it.
 */
public interface ValueItem {
}
