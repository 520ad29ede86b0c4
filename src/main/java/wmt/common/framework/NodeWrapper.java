package wmt.common.framework;

/**
 * Identifies a node of the terminal, such as a component's location; its string form names it.
 */
public interface NodeWrapper {

    /** The id a node is found by: its string form. */
    default String getId() {
        return toString();
    }

    /** The key a node's models and contexts are found by (a location's path). */
    default String getKey() {
        return getId();
    }

    default String getName() {
        return getId();
    }

    default String getPath() {
        return getId();
    }
}
