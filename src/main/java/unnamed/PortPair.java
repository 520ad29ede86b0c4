package unnamed;

/**
 * A port on one side of a connection paired with the port on the other, by number.
 */
public final class PortPair
{
    public final int from;
    public final int to;

    public PortPair(int from, int to)
    {
        this.from = from;
        this.to = to;
    }
}
