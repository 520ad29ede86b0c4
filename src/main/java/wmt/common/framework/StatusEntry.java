package wmt.common.framework;

/**
 * An entry of a component's status.
 */
public interface StatusEntry {
}
