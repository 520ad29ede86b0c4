package unnamed;

/**
 * The size chosen for a channel, with the smallest and largest port counts it may take.
 */
public final class SizeSelection
{
    private final ConnectionSize selected;
    private final int min;
    private final int max;

    public SizeSelection(ConnectionSize selected, int min, int max)
    {
        this.selected = selected;
        this.min = min;
        this.max = max;
    }

    public ConnectionSize getSelectedSize()
    {
        return selected;
    }

    public int getMin()
    {
        return min;
    }

    public int getMax()
    {
        return max;
    }

    /** The same limits with another port count, kept within them. */
    public SizeSelection select(int ports)
    {
        return new SizeSelection(selected.createPorts(Math.max(min, Math.min(max, ports))), min, max);
    }

    public String toString()
    {
        return String.valueOf(selected.getPortCount());
    }
}
