/*
 * Mutable route entry made of destination, netmask, port and gateway, with equality and hashing
 * over all four. Every constructor goes through the four-argument one, which checks for nulls
 * through Preconditions. The setters replace fields without that check.
 */
package unnamed;

public final class RouteData
{
    private RemoteService destination;
    private RemoteService netmask;
    private SortableEntry port;
    private RemoteService gateway;

    public RouteData(SortableEntry port, RemoteService gateway)
    {
        this(new RemoteService("0.0.0.0"), new RemoteService("0.0.0.0"), port, gateway);
    }

    public RouteData(SortableEntry port)
    {
        this(new RemoteService("0.0.0.0"), new RemoteService("255.255.255.255"), port, RemoteService.valueOf("0.0.0.0"));
    }

    public RouteData(RemoteService destination, RemoteService netmask, SortableEntry port, RemoteService gateway)
    {
        Preconditions.checkNoNulls(destination, netmask, port, gateway);

        this.destination = destination;
        this.netmask = netmask;
        this.port = port;
        this.gateway = gateway;
    }

    public final RemoteService getDestination()
    {
        return this.destination;
    }

    public final RemoteService getNetmask()
    {
        return this.netmask;
    }

    public final SortableEntry getPort()
    {
        return this.port;
    }

    public final RemoteService getGateway()
    {
        return this.gateway;
    }

    public final void setDestination(RemoteService operand)
    {
        this.destination = operand;
    }

    public final void setNetmask(RemoteService operand)
    {
        this.netmask = operand;
    }

    public final void setPort(SortableEntry operand)
    {
        this.port = operand;
    }

    public final void setGateway(RemoteService operand)
    {
        this.gateway = operand;
    }

    public final String toString()
    {
        return new StringBuffer().append("RouteData[ ").append(this.destination).append("; ").append(this.netmask).append("; ").append(this.port).append("; ").append(this.gateway).append(" ]").toString();
    }

    /**
     * Only destination and netmask decide this; port and gateway are ignored.
     */
    public final boolean isDefault()
    {
        return isZeroAddress(this.destination) && isZeroAddress(this.netmask);
    }

    private static boolean isZeroAddress(RemoteService operand)
    {
        // Parses a fresh zero address on each call and relies on RemoteService.equals for the
        // comparison.
        return RemoteService.valueOf("0.0.0.0").equals(operand);
    }

    public final boolean equals(Object operand)
    {
        if (this == operand)
        {
            return true;
        }
        if (!(operand instanceof RouteData))
        {
            return false;
        }
        final RouteData that = (RouteData)operand;

        if (!this.destination.equals(that.destination))
        {
            return false;
        }
        if (!this.port.equals(that.port))
        {
            return false;
        }
        if (!this.gateway.equals(that.gateway))
        {
            return false;
        }
        if (!this.netmask.equals(that.netmask))
        {
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields as equals, so equal routes hash alike. With hashes d, n, p and g
     * the result is ((d*29+n)*29+p)*29+g, and int overflow wraps silently.
     */
    public final int hashCode()
    {
        final int PRIME = 29;

        int result = this.destination.hashCode();

        result = PRIME * result + this.netmask.hashCode();
        result = PRIME * result + this.port.hashCode();
        result = PRIME * result + this.gateway.hashCode();
        return result;
    }
}
