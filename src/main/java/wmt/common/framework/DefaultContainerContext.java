package wmt.common.framework;

/**
 * The context of a named container that is given none of its own.
 */
final class DefaultContainerContext implements ContainerContext {
}
