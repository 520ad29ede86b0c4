package wmt.common.framework;

/**
 * The key part of an ItemKey: items sort by it.
 */
public interface ItemIdentifier extends Comparable {
}
