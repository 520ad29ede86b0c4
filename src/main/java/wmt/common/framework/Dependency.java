package wmt.common.framework;

/**
 * A model that a component depends on: the component is ready only when it is valid.
 */
public interface Dependency extends ValidatableModel {
}
