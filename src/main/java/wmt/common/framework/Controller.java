package wmt.common.framework;

/**
 * A component that controls a part of the terminal.
 */
public interface Controller {
}
