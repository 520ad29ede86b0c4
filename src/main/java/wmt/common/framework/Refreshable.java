package wmt.common.framework;

/**
 * Types whose state can be updated through the {@link #refresh} method.
 */
public interface Refreshable {

    /**
     * Refreshes the state of the object. 
     */
    void refresh();

}
