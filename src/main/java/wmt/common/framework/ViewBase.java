package wmt.common.framework;

/**
 * A part of a component that can be resolved, registered and attached.
 */
public interface ViewBase {
}
