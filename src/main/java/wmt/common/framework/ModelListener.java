package wmt.common.framework;

/**
 * Listens to a model.
 */
public interface ModelListener {
}
