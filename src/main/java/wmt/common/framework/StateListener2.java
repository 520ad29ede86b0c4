package wmt.common.framework;

/**
 * Start and stop hooks, each given the listener concerned.
 */
public interface StateListener2 {
    
    /**
     * Starts updates for the given listener.
     */
    void onStart(StateListener listener);
    
    /**
     * Stops updates for the given listener.
     */
    void onStop(StateListener listener);
}
