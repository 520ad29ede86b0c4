package wmt.common.framework;

/**
 * A component that a port resolved.
 */
public interface ResolvedComponent {
}
