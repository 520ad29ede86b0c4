/*
 * Protocol entry point that creates sessions, handles messages, and exposes its state and
 * configuration.
 */
package unnamed;

public interface ProtocolContext
{

    /**
     * One shared marker object; the value writers in this package compare against it to detect an
     * empty value.
     */
    public static final Object EMPTY = new EmptyMarker();

    public abstract SessionHandler createSession(Updatable updatable);

    public abstract void handleMessage(Switchable switchable);

    public abstract ActionProcessor getState();

    public abstract Listener getConfig();

}
