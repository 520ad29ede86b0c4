package wmt.common.framework;

/**
 * An element of the component framework.
 */
public interface FrameworkElement {
}
