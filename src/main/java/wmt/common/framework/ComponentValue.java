package wmt.common.framework;

/**
 * A count of the connectable ports of a component.
 */
public interface ComponentValue {

    int getCount();
}
