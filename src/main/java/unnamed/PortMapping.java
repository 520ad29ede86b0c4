package unnamed;

/**
 * A circuit connectable that serves a connection key, with the range of the key's channels it
 * takes (channels numbered across all the connectables of the key) and its own port count.
 * Translated mappings number their ports from 1 within the range; others use the channel number
 * as the port. Mappings sort by the start of their range, then by connectable.
 */
public final class PortMapping implements Comparable
{
    private final IntRange range;
    private final int portCount;
    private final CircuitConnectable connectable;
    private final boolean translated;

    public PortMapping(IntRange range, int portCount, CircuitConnectable connectable, boolean translated)
    {
        this.range = range;
        this.portCount = portCount;
        this.connectable = connectable;
        this.translated = translated;
    }

    public IntRange getRange()
    {
        return range;
    }

    public int getPortCount()
    {
        return portCount;
    }

    public CircuitConnectable getConnectable()
    {
        return connectable;
    }

    /** The connectable's port of a channel of the range. */
    public int translatPort(int channel)
    {
        return translated ? channel - range.getMin() + 1 : channel;
    }

    /** The channel of a port of the connectable (translatPort's inverse). */
    public int getRawPort(int port)
    {
        return translated ? port + range.getMin() - 1 : port;
    }

    public int compareTo(Object o)
    {
        PortMapping other = (PortMapping) o;
        int diff = Integer.compare(range.getMin(), other.range.getMin());
        return diff != 0 ? diff : connectable.compareDescriptors(other.connectable);
    }

    public boolean equals(Object o)
    {
        return o instanceof PortMapping && compareTo(o) == 0 && range.equals(((PortMapping) o).range)
            && portCount == ((PortMapping) o).portCount && translated == ((PortMapping) o).translated;
    }

    public int hashCode()
    {
        return connectable.hashCode() + 31 * range.getMin();
    }

    public String toString()
    {
        return connectable + " " + range;
    }
}
