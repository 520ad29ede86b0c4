package wmt.common.framework;

/**
 * Identifies a node of the terminal, such as a component's location; its string form names it.
 */
public interface NodeWrapper {
}
