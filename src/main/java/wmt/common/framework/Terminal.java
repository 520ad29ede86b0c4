package wmt.common.framework;

/**
 * A terminal that an item relation connects to another for a carrier kind (ItemRelation.connect).
 * No member of it is called.
 */
public interface Terminal {
}
