package wmt.common.framework;

/**
 * The object types a task works on.
 */
public interface ObjectTypes {
}
