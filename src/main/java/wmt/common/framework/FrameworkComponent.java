package wmt.common.framework;

/**
 * A component that a system component factory creates and that a container attaches.
 */
public interface FrameworkComponent {
}
