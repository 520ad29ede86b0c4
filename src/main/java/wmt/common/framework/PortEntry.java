package wmt.common.framework;

/**
 * The entry a PortSetSource holds for one of its ports.
 */
public interface PortEntry {
}
