package unnamed;

import java.net.InetSocketAddress;

import wmt.common.framework.PhysicalComponent;

/**
 * Read-only details of a remote session: protocols, host, address and login credentials. The
 * password is a plain String.
 */
public interface ConnectionInfo
{
    /**
     * @return The protocols of the connection.
     */
    public abstract PhysicalComponent[] getProtocols();

    /**
     * @return The host name of the connection.
     */
    public abstract String getHost();

    /**
     * @return The user of the connection.
     */
    public abstract String getUser();

    /**
     * @return The password of the connection.
     */
    public abstract String getPassword();

    /**
     * @return The description.
     */
    public abstract String getDescription();

    /**
     * @return Inet address of the remote session.
     */
    public abstract InetSocketAddress getAddress();

}
