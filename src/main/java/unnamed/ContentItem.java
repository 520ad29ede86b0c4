package unnamed;

/**
 * One of the items a ContentProvider supplies.
 */
public interface ContentItem {
}
