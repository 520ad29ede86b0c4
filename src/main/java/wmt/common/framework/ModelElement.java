package wmt.common.framework;

/**
 * An element of a model tree.
 */
public interface ModelElement {
}
