package unnamed;

/**
 * Converts between a number of ports (or units) and bits per second, at a fixed rate per port.
 */
public final class PriceFormatter
{
    private final long rate;

    public PriceFormatter(long rate)
    {
        this.rate = rate;
    }

    public long toBps(int ports)
    {
        return ports * rate;
    }

    /** Whole ports that fit in the rate given. */
    public int toPorts(long bps)
    {
        return rate == 0 ? 0 : (int) (bps / rate);
    }

    public long convertMbps(int mbps)
    {
        return mbps * 1000000L;
    }

    // Other names the callers use for the two above.
    public long bandwidthFor(int ports) { return toBps(ports); }

    public long toRate(int ports) { return toBps(ports); }

    public long convert(int ports) { return toBps(ports); }

    public int convert(long bps) { return toPorts(bps); }

    public int format(long bps) { return toPorts(bps); }
}
