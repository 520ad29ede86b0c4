package wmt.common.framework;

/**
 * Gives the location in the terminal that a change applies to.
 */
public interface Changeable {

    NodeWrapper getLocation();
}
