package wmt.common.framework;

/**
 * An item kept in an item collection.
 */
public interface ManagedItem {
}
