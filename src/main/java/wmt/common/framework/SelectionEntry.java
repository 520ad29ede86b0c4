package wmt.common.framework;

/**
 * An entry of a selection, known by the key of the tree node it selects.
 */
public interface SelectionEntry {

    Object getKey();
}
