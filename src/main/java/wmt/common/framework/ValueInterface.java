package wmt.common.framework;

/**
 * A model that holds a value.
 */
public interface ValueInterface {
}
