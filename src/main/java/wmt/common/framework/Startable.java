package wmt.common.framework;

/**
 * Classes implementing this interface need to have their
 * {@link #start} method called.
 */
public interface Startable {

    /**
     * Starts this {@link Startable}.
     */
    void start();
}
