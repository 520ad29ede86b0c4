package wmt.common.framework;

/**
 * A node of a model tree.
 */
public interface ModelNode {
}
