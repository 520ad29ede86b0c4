package wmt.common.framework;

/**
 * The context a named container works in.
 */
public interface ContainerContext {
}
