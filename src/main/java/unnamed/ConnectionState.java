/*
 * Typesafe enumeration of connection states, each carrying the user-facing description that
 * toString returns. fromException maps a failure to a state by testing exception types from most
 * to least specific. States are compared by identity, as in isCorrupt.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

import wmt.common.app.AppInfo;

public final class ConnectionState
{
    public static final ConnectionState UP = new ConnectionState("Connection is up");
    public static final ConnectionState DOWN = new ConnectionState("Connection is down");
    public static final ConnectionState FAILED = new ConnectionState("Communications with the node has failed");
    public static final ConnectionState OUT_OF_RESOURCES = new ConnectionState("Communications with the node has failed - Out of resources");
    public static final ConnectionState DISRUPTED = new ConnectionState("Communications with the nodes was disrupted");
    /**
     * Private, so within this class it is reached only through fromException.
     */
    private static ConnectionState TIMED_OUT = new ConnectionState("Communications with the node timed out");
    public static final ConnectionState WAITING = new ConnectionState("Waiting for a connection");
    /**
     * The description includes the application name, read once when the class loads.
     */
    private static ConnectionState CORRUPT = new ConnectionState((new StringBuilder()).append(AppInfo.getName()).append(" has received corrupt information from the node").toString());
    private final String description;

    static
    {
        new ConnectionState("Software version is not compatible");
    }

    private ConnectionState(String description)
    {
        this.description = description;
    }

    public final String toString()
    {
        return description;
    }

    public static ConnectionState fromException(Throwable throwable)
    {
        // A null throwable is rejected before any type test.
        Preconditions.checkNoNulls(throwable);
        // InterruptedIOException extends IOException, so it must be tested before the IOException
        // branch or timeouts would come out as DISRUPTED.
        if (throwable instanceof InterruptedIOException)
            return TIMED_OUT;
        // Tested before IOException, so it takes precedence if it is one.
        if (throwable instanceof DecodeException)
            return CORRUPT;
        if (throwable instanceof IOException)
            return DISRUPTED;
        else
            return FAILED;
    }

    public final boolean isCorrupt()
    {
        return this == CORRUPT;
    }
}
